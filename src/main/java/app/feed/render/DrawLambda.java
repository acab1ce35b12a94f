/*
 * A Compose restart callback that draws a view node again. It keeps the painter, node, modifier,
 * alignment and change flags it was created with. When Compose calls it with a composer and an
 * int, it passes all of them to renderView. Variant 0 and every other variant run the same steps.
 */
package app.feed.render;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.render.Render;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawLambda implements Function2 {
    /**
     * Chooses the switch branch, but 0 and any other value both end in the same renderView call.
     */
    public final int variant;
    public final Render painter;
    public final ViewNode layoutState;
    public final Modifier modifier;
    public final Alignment density;
    /**
     * Change bits of the first call, reused for each redraw after bit 0 is set.
     */
    public final int changed;
    public final int changedFlags;

    public DrawLambda(Render painter, ViewNode layoutState, Modifier modifier, Alignment density,
               final int changed, final int changedFlags, final int variant) {
        this.variant = variant;
        this.painter = painter;
        this.layoutState = layoutState;
        this.modifier = modifier;
        this.density = density;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object x0, Object x1) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) x0;
                ((Integer) x1).intValue();
                // Setting bit 0 forces the call to run again, and updateChangedFlags adjusts the
                // other bits for a restarted call; for example, a stored 6 enters it as 7.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FeedRenderUtilsKt.renderView(painter, layoutState, modifier, density, composer, i, changedFlags);
                // Compose expects Unit back from the restart callback.
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) x0;
                ((Integer) x1).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FeedRenderUtilsKt.renderView(painter, layoutState, modifier, density, composer, i, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
