/*
 * Restart lambda for ContentRenderers.renderItemGroup. It captures the sheet, render, float,
 * colors, menu model, two text describers and change mask, and each invocation repeats that call
 * with the mask's force bit set.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.collection.viewstate.GetCollectionActionButtonViewSpec;

import app.content.ContentRenderers;

import app.fontsize.TextDescriber;

import app.render.Render;

import app.sheet.StringConfigContinuation;

import app.ui.compose.MenuItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderComposableLambda implements Function2 {
    public final GetCollectionActionButtonViewSpec $colors;
    public final MenuItemModel $shapeHolder;
    public final int view;
    public final Render collection;
    public final StringConfigContinuation controller;
    public final float model;
    public final TextDescriber modifier;
    public final TextDescriber viewState;

    /**
     * Parameter names differ from the fields: shapeStyle goes to $shapeHolder, textDescriber to
     * modifier, typography to viewState and n to view. invoke passes them in this same order.
     */
    public SliderComposableLambda(final StringConfigContinuation sheet, final Render collection, final float model, final GetCollectionActionButtonViewSpec colors, final MenuItemModel shapeStyle, final TextDescriber textDescriber, final TextDescriber typography, final int n) {
        this.controller = sheet;
        this.collection = collection;
        this.model = model;
        this.$colors = colors;
        this.$shapeHolder = shapeStyle;
        this.modifier = textDescriber;
        this.viewState = typography;
        this.view = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; the second argument is unboxed and ignored.
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 forces the rerun to recompose even when the arguments are unchanged.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.view | 0b1);
        ContentRenderers.renderItemGroup(this.controller, this.collection, this.model, this.$colors, this.$shapeHolder, this.modifier, this.viewState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
