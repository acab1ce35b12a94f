package composeui;

import Lh.n_2;

import Z7.G1_2;
import Z7.R0_2;
import Z7.x_2;

import c8.p_2;

import xh.B_2;

/**
 * Re-renders the themed screen with the values captured at construction.
 */
public final class ScreenContentLambda implements n_2 {

    public final U0.b_2 theme;

    public final x_2 state;

    public final R0_2 navigator;

    public final G1_2 scope;

    public final boolean enabled;

    public final k8.a_2 callback;

    public final int changed;

    public final int defaults;

    public ScreenContentLambda(final U0.b_2 theme, final x_2 state, final R0_2 navigator, final G1_2 scope, final boolean enabled, final k8.a_2 callback, final int changed, final int defaults) {
        this.theme = theme;
        this.state = state;
        this.navigator = navigator;
        this.scope = scope;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        final p_2 composer = (p_2) p1;
        final int i = (Integer) p2;
        // The low bit of the captured change flags is forced on before recomputing them, so the
        // recomposed call always counts as forced, whatever composer flags arrive.
        final int changedFlags = c8.d_2.X(this.changed | 1);
        final k8.a_2 content = this.callback;
        final int n = this.defaults;
        // The incoming composer flags in p2 are ignored; only the captured flags and defaults are
        // passed on.
        SystemBarsKt.renderThemed(this.theme, this.state, this.navigator, this.scope, this.enabled, content, composer, changedFlags, n);
        return B_2.a;
    }

}
