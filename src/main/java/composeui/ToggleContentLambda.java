package composeui;

import Lh.n_2;

import c8.p_2;

import xh.B_2;

/**
 * Re-runs the toggle content with the captured source, visibility and callback.
 */
public final class ToggleContentLambda implements n_2 {

    public final N1.a_2 source;

    public final boolean visible;

    public final k8.a_2 onChange;

    public final int duration;

    public ToggleContentLambda(final N1.a_2 source, final boolean visible, final k8.a_2 onChange, final int duration) {
        this.source = source;
        this.visible = visible;
        this.onChange = onChange;
        this.duration = duration;
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        final p_2 composer = (p_2) p1;
        final int i = (Integer) p2;
        // The captured value with its low bit set is turned into the change flags; the incoming p2
        // flags are unused.
        final int changedFlags = c8.d_2.X(this.duration | 1);
        final k8.a_2 content = this.onChange;
        SystemBarsKt.runContent(this.source, this.visible, content, composer, changedFlags);
        return B_2.a;
    }

}
