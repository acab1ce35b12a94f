package composeui;

import Lh.n_2;

import app.home.p_2;

import xh.B_2;

import yh.G_2;

public final class AnyContentLambda implements n_2 {

    // Selects which content this lambda renders: 0 uses the first constructor's values, any other the second's.
    public final int kind;

    public final Object primary;

    public final boolean flag;

    public final Object secondary;

    /**
     * kind 0: primary is the source and secondary the change callback.
     */
    public AnyContentLambda(final N1.a_2 source, final boolean visible, final k8.a_2 onChange) {
        this.kind = 0;
        this.primary = source;
        this.flag = visible;
        this.secondary = onChange;
    }

    /**
     * kind 1: primary is the theme and secondary the content.
     */
    public AnyContentLambda(final U0.b_2 theme, final p_2 content, final boolean fixedAgg) {
        this.kind = 1;
        this.primary = theme;
        this.secondary = content;
        this.flag = fixedAgg;
    }

    @Override
    public Object invoke(final Object p1, final Object p2) {
        final c8.p_2 composer = (c8.p_2) p1;
        final int i = ((Number) p2).intValue();
        final int kind = this.kind;
        if (kind != 0) {
            // When the low two bits equal 2 and the composer reports it can skip, rendering is
            // skipped and the group is closed with K instead.
            if ((i & 3) != 2 || !composer.x()) {
                final p_2 content = (p_2) this.secondary;
                final boolean fixedAgg = this.flag;
                // Casts depend on kind; a mismatched pair throws ClassCastException here.
                G_2.c((U0.b_2) primary, content, fixedAgg, null, composer, 0);
                return B_2.a;
            }
        } else {
            if ((i & 3) != 2 || !composer.x()) {
                final k8.a_2 onChange = (k8.a_2) this.secondary;
                final boolean visible = this.flag;
                SystemBarsKt.runContent((N1.a_2) primary, visible, onChange, composer, 0);
                return B_2.a;
            }
        }
        composer.K();
        return B_2.a;
    }

}
