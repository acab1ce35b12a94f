package app.ui.compose2;

import app.render.Render;
import app.search.SearchTabState;
import widgets.SearchWidgets;
import xh.B_2;

/**
 * Restart lambda that calls Tab again with the captured click and change callbacks.
 */
public final class ComposeTabBlock implements Lh.n_2 {
    public final Render painter;
    public final SearchTabState state;
    public final boolean selected;
    public final Lh.a_2 onClick;
    public final Lh.k_2 onChange;
    public final float elevation;
    public final o8.q_2 modifier;
    public final int changed;

    public ComposeTabBlock(final Render painter, final SearchTabState state, final boolean selected, final Lh.a_2 onClick, final Lh.k_2 onChange, final float elevation, final o8.q_2 modifier, final int changed) {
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
        final c8.p_2 composer = (c8.p_2) o;
        ((Integer) o2).getClass();
        // Forcing bit 0 in the mask marks this call as a recomposition.
        final int flags = c8.d_2.X(this.changed | 0x1);
        final float elevation = this.elevation;
        final o8.q_2 modifier = this.modifier;
        SearchWidgets.Tab(this.painter, this.state, this.selected, this.onClick, this.onChange, elevation, modifier, composer, flags);
        return B_2.a;
    }
}
