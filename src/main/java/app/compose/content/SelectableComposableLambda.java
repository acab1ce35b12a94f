/*
 * Restart lambda for three different item renderers. Each constructor stores a fixed tag in
 * modifier and puts differently typed arguments in the Object fields clock and controller. invoke
 * switches on that tag, casts the fields back and reruns the matching renderer with a forced
 * change mask.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.collection.viewstate.CollectionScreenState;

import app.columns.ColumnItems;

import app.content.ContentRenderers;

import app.fontsize.TextDescriber;

import app.image.IconRes;

import app.render.Render;

import app.sheet.StringConfigContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectableComposableLambda implements Function2 {
    /**
     * Tag set by the constructor: 0 for the item composable, 1 for the multi-item renderer, 2 for
     * the simple text column.
     */
    public final int modifier;
    /**
     * Holds a CollectionScreenState for tag 0, a StringConfigContinuation for tag 1 and an IconRes
     * for tag 2.
     */
    public final Object clock;
    public final float viewState;
    /**
     * Holds a Modifier for tags 0 and 2 and a TextDescriber for tag 1.
     */
    public final Object controller;
    public final Render collection;
    public final int view;

    /**
     * Tag 1: arguments for ContentRenderers.renderMultiItem.
     */
    public SelectableComposableLambda(final StringConfigContinuation clock, Render collection, final float viewState, final TextDescriber controller, final int view) {
        this.modifier = 1;
        this.clock = clock;
        this.collection = collection;
        this.viewState = viewState;
        this.controller = controller;
        this.view = view;
    }

    /**
     * Tag 0: arguments for ContentRenderers.renderItemComposable.
     */
    public SelectableComposableLambda(Render collection, final CollectionScreenState clock, final Modifier controller, final float viewState, final int view) {
        this.modifier = 0;
        this.collection = collection;
        this.clock = clock;
        this.controller = controller;
        this.viewState = viewState;
        this.view = view;
    }

    /**
     * Tag 2: arguments for ColumnItems.renderTextSimple.
     */
    public SelectableComposableLambda(Render collection, final Modifier controller, final IconRes clock, final float viewState, final int view) {
        this.modifier = 2;
        this.collection = collection;
        this.controller = controller;
        this.clock = clock;
        this.viewState = viewState;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.modifier) {
            // Handles tag 0. The constructors only ever set 0, 1 or 2, so no other tag reaches
            // this branch.
            default:
                final Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // Bit 0 forces the rerun to recompose, whatever the stored mask said.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.view | 0b1);
                ContentRenderers.renderItemComposable(this.collection, (CollectionScreenState) this.clock, (Modifier) this.controller, this.viewState, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            // The casts below hold because only the tag-1 constructor stores a
            // StringConfigContinuation in clock and a TextDescriber in controller.
            case 1:
                final Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.view | 0b1);
                ContentRenderers.renderMultiItem((StringConfigContinuation) this.clock, this.collection, this.viewState, (TextDescriber) this.controller, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
            // Tag 2 reads the IconRes from clock and the Modifier from controller, the reverse of
            // the field roles in tag 0.
            case 2:
                final Composer composer4 = (Composer) p1;
                ((Number) p2).intValue();
                final int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.view | 0b1);
                ColumnItems.renderTextSimple(this.collection, (Modifier) this.controller, (IconRes) this.clock, this.viewState, composer4, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
