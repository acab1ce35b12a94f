/*
 * Restart lambda for a bottom-sheet item. It stores every argument of one renderBottomSheetItem
 * call, and each time Compose invokes it with a Composer it repeats that call with the same
 * arguments and a forced change mask.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.collection.viewstate.CollectionScreenState;

import app.content.ContentRenderers;

import app.fontsize.TextDescriber;

import app.render.Render;

import app.sheet.StringConfigContinuation;

import shape.ShapeStyle;

import app.ui.compose.MenuItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetComposableLambda implements Function2 {
    public final CollectionScreenState clock;
    public final MenuItemModel collection;
    public final Render controller;
    public final StringConfigContinuation form;
    public final TextDescriber model;
    public final float state;
    public final TextDescriber view;
    public final ShapeStyle viewState;
    /**
     * Change mask recorded at the original call; invoke forwards it with bit 0 set.
     */
    public final int changed;

    public BottomSheetComposableLambda(StringConfigContinuation sheet, Render controller, final float state, ShapeStyle viewState, final MenuItemModel collection, final TextDescriber view, final TextDescriber model, final CollectionScreenState clock, final int changed) {
        this.form = sheet;
        this.controller = controller;
        this.state = state;
        this.viewState = viewState;
        this.collection = collection;
        this.view = view;
        this.model = model;
        this.clock = clock;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer. The second argument is only unboxed as a Number and its value is
        // dropped.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is the Compose force flag, so the rerun recomposes the item even when none of its
        // arguments changed.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0b1);
        ContentRenderers.renderBottomSheetItem(form, controller, state, viewState, collection, this.view, this.model, this.clock, composer, i);
        return Unit.INSTANCE;
    }
}
