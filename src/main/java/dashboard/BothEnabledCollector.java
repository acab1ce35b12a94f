package dashboard;

import Lh.o_2;

import app.render4.F_2;

import xh.B_2;

/**
 * Emits true only when the first flag is on and the second is off.
 */
public final class BothEnabledCollector extends Dh.i_2 implements o_2 {

    public boolean first;

    public boolean second;

    public BothEnabledCollector(final int $arity, final Bh.d_2 $completion) {
        super($arity, $completion);
    }

    @Override
    public Object invoke(final Object p1, final Object p2, final Object p3) {
        final boolean firstValue = (Boolean) p1;
        final boolean secondValue = (Boolean) p2;
        final Bh.d_2 p4 = (Bh.d_2) p3;
        // A fresh instance per call keeps the two captured flags separate between emissions.
        final BothEnabledCollector bothEnabledCollector = new BothEnabledCollector(3, p4);
        bothEnabledCollector.first = firstValue;
        bothEnabledCollector.second = secondValue;
        return bothEnabledCollector.invokeSuspend(B_2.a);
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        final Ch.a_2 coroutine_SUSPENDED = Ch.a_2.COROUTINE_SUSPENDED;
        F_2.r($result);
        // Example: true and false gives true; true and true gives false.
        return this.first && !this.second;
    }

}
