package app.ui.compose2;

import fj.E_2;

import app.render4.F_2;

import xh.B_2;

/**
 * Effect that calls b on the controller once, when it runs.
 */
public final class ComposeDisposeEffect extends Dh.i_2 implements Lh.n_2 {
    public final t8.n_2 controller;

    public ComposeDisposeEffect(t8.n_2 controller, Bh.d_2 completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Bh.d_2 create(Object scope, Bh.d_2 completion) {
        return new ComposeDisposeEffect(this.controller, completion);
    }

    /**
     * Runs the body directly and returns unit; the scope argument is only cast.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ComposeDisposeEffect effect = (ComposeDisposeEffect) this.create((E_2) scope, (Bh.d_2) completion);
        B_2 unit = B_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ch.a_2 suspended = Ch.a_2.COROUTINE_SUSPENDED;
        F_2.r(result);
        this.controller.b();
        return B_2.a;
    }
}
