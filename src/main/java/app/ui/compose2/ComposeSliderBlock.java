/*
 * Restart block that calls RenderComposables.Slider again with the painter, theme, min, max,
 * enabled flag and modifier stored at construction. It uses the Composer given as its first
 * argument. The second argument must be a non-null Integer and is otherwise unused.
 */
package app.ui.compose2;

import app.render.Render;
import app.search.SearchBarViewState;
import app.ui.render.RenderComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSliderBlock implements Function2 {
    public final Render painter;
    public final SearchBarViewState theme;
    public final float min;
    public final float max;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;

    public ComposeSliderBlock(final Render painter, final SearchBarViewState theme, final float min, final float max, final boolean enabled, final Modifier modifier, final int changed) {
        this.painter = painter;
        this.theme = theme;
        this.min = min;
        this.max = max;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // updateChangedFlags receives the stored mask with bit 0 set, e.g. 6 becomes 7. Slider
        // takes only this one mask.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final SearchBarViewState theme = this.theme;
        final boolean enabled = this.enabled;
        final Modifier modifier = this.modifier;
        RenderComposables.Slider(this.painter, theme, this.min, this.max, enabled, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
