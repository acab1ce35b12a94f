package app.ui.compose2;

import app.render.Render;
import app.search.SearchData;
import app.ui.layout.StateSetter;

import c8.V_2;

import v8.K_2;
import v8.L_2;

import widgets.SearchWidgets;

/**
 * Layout lambda that draws a Card clipped to the shape, with a background colour and padding.
 */
public final class ComposeLayoutBlock implements Lh.o_2 {
    public final boolean disabled;
    public final P7.g_2 shape;
    public final long color;
    public final sg.h_2 padding;
    public final Render painter;
    public final SearchData state;
    public final V_2 fallback;

    public ComposeLayoutBlock(final boolean disabled, final P7.g_2 shape, final long color, final sg.h_2 padding, final Render painter, final SearchData state, final V_2 fallback) {
        this.disabled = disabled;
        this.shape = shape;
        this.color = color;
        this.padding = padding;
        this.painter = painter;
        this.state = state;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        ((Number) o).floatValue();
        final c8.p_2 p_2 = (c8.p_2) o2;
        // With mask bits 0x11 equal to 0x10 and skipping allowed, the body is skipped.
        if ((((Number) o3).intValue() & 0x11) == 0x10 && p_2.x()) {
            p_2.K();
        }
        else {
            final boolean enabled = !this.disabled;
            final o8.n_2 base = o8.n_2.a;
            p_2.P(-114088239);
            // The StateSetter is remembered in the composer slot, so it is created only once
            // across recompositions.
            Object g = p_2.G();
            if (g == c8.l_2.a) {
                g = new StateSetter(this.fallback, 5);
                p_2.Z(g);
            }
            final Lh.k_2 onLayout = (Lh.k_2) g;
            p_2.p(false);
            final o8.q_2 clipped = app.feed.render.B_2.j(androidx.compose.ui.layout.a_2.d(base, onLayout), this.shape);
            final K_2 a = L_2.a;
            final o8.q_2 modifier = j6.c_2.n(androidx.compose.foundation.a_2.b(clipped, this.color, a), this.padding);
            // Masks of zero pass no change information to Card.
            SearchWidgets.Card(this.painter, this.state, modifier, enabled, p_2, 0, 0);
        }
        return xh.B_2.a;
    }
}
