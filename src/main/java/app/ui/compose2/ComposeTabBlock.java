/*
 * Restart block that redraws SearchWidgets.Tab with the painter, tab state, selected flag, click
 * and change callbacks, elevation and modifier captured at construction. It draws into the
 * Composer given first. The second argument is required to be a non-null Integer and is not
 * otherwise used.
 */
package app.ui.compose2;

import app.render.Render;
import app.search.SearchTabState;
import widgets.SearchWidgets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeTabBlock implements Function2 {
    public final Render painter;
    public final SearchTabState state;
    public final boolean selected;
    public final Function0 onClick;
    public final Function1 onChange;
    public final float elevation;
    public final Modifier modifier;
    public final int changed;

    public ComposeTabBlock(final Render painter, final SearchTabState state, final boolean selected, final Function0 onClick, final Function1 onChange, final float elevation, final Modifier modifier, final int changed) {
        this.painter = painter;
        this.state = state;
        this.selected = selected;
        this.onClick = onClick;
        this.onChange = onChange;
        this.elevation = elevation;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The single stored mask gets bit 0 set before updateChangedFlags, so 10 becomes 11. Tab
        // accepts only this one mask.
        final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        final float elevation = this.elevation;
        final Modifier modifier = this.modifier;
        SearchWidgets.Tab(this.painter, this.state, this.selected, this.onClick, this.onChange, elevation, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
