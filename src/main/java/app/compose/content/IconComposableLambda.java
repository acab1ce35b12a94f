/*
 * Restart lambda shared by two text renderers. Kind 0 reruns TextAlign.renderCenteredText and
 * every other kind reruns renderEndText, both with the stored render, collection state, modifier
 * and change mask.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.collection.viewstate.CollectionSuccessState;

import app.render.Render;

import proxy.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposableLambda implements Function2 {
    public final int kind;
    public final Render clock;
    public final CollectionSuccessState collection;
    public final Modifier modifier;
    /**
     * Change mask of the original call; invoke sets its bit 0 before forwarding it.
     */
    public final int view;

    public IconComposableLambda(Render clock, final CollectionSuccessState collection, final Modifier modifier, final int view, final int kind) {
        this.kind = kind;
        this.clock = clock;
        this.collection = collection;
        this.modifier = modifier;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // kind selects the renderer, with 0 meaning centered text.
        switch (kind) {
            case 0:
                // Setting bit 0, the force flag, makes the rerun recompose even with unchanged
                // arguments.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.view | 0b1);
                TextAlign.renderCenteredText(this.clock, this.collection, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any non-zero kind reaches renderEndText, not only 1.
            default:
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.view | 0b1);
                TextAlign.renderEndText(this.clock, this.collection, this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
