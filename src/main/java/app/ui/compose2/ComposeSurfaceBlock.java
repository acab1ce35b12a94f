/*
 * Restart block that redraws SearchWidgets.Surface from ten captured values: the painter, the
 * state, the four sizes (width, min, minH, maxW), the enabled flag, the modifier and two changed
 * masks. It draws with the Composer passed as the first argument. The second argument must be a
 * non-null Integer and is only checked.
 */
package app.ui.compose2;

import app.render.Render;
import app.search.SearchBarViewState;
import widgets.SearchWidgets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSurfaceBlock implements Function2 {
    public final Render painter;
    public final SearchBarViewState state;
    public final float width;
    public final float min;
    public final float minH;
    public final float maxW;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedA;
    public final int changedB;

    public ComposeSurfaceBlock(
        final Render painter,
        final SearchBarViewState state,
        final float width,
        final float min,
        final float minH,
        final float maxW,
        final boolean enabled,
        final Modifier modifier,
        final int changedA,
        final int changedB
    ) {
        this.painter = painter;
        this.state = state;
        this.width = width;
        this.min = min;
        this.minH = minH;
        this.maxW = maxW;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Only changedA goes through updateChangedFlags, after bit 0 is set (12 becomes 13).
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedA | 0x1);
        final SearchBarViewState state = this.state;
        final Modifier modifier = this.modifier;
        final int changedB = this.changedB;
        // The four floats are passed in their stored order, and changedB reaches Surface
        // unchanged.
        SearchWidgets.Surface(this.painter, state, this.width, this.min, this.minH, this.maxW, this.enabled, modifier, composer, flags, changedB);
        return Unit.INSTANCE;
    }
}
