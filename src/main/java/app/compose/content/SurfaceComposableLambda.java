/*
 * Restart lambda for two collection-preview renderers that share one argument list. Kind 0 reruns
 * ScreenComposables.renderCollectionGrid and any other kind reruns renderCollectionSection. Each
 * gets the stored render, view state, modifier, alignment and a forced change mask.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.screen.ScreenComposables;

import app.collection.viewstate.CollectionPreviewViewState;

import app.render.Render;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Alignment;

public final class SurfaceComposableLambda implements Function2 {
    public final int kind;
    public final CollectionPreviewViewState clock;
    public final Render collection;
    public final Modifier controller;
    public final Alignment view;
    /**
     * Change mask of the original call; invoke sets bit 0 before forwarding it.
     */
    public final int viewState;

    /**
     * kind comes last among the parameters and decides the renderer; the int just before it is the
     * change mask.
     */
    public SurfaceComposableLambda(Render collection, final CollectionPreviewViewState clock, final Modifier controller, final Alignment view, final int viewState, final int kind) {
        this.kind = kind;
        this.collection = collection;
        this.clock = clock;
        this.controller = controller;
        this.view = view;
        this.viewState = viewState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                final Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Bit 0 marks the call as forced, so the grid recomposes even if nothing changed.
                final int collection2 = RecomposeScopeImplKt.updateChangedFlags(this.viewState | 0b1);
                ScreenComposables.renderCollectionGrid(this.collection, this.clock, this.controller, this.view, composer, collection2);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here.
            default:
                final Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                // Same forced mask as the grid branch, applied to the section renderer.
                final int collection3 = RecomposeScopeImplKt.updateChangedFlags(this.viewState | 0b1);
                ScreenComposables.renderCollectionSection(this.collection, this.clock, this.controller, this.view, composer2, collection3);
                return Unit.INSTANCE;
        }
    }
}
