package app.lookup;

import Bh.Continuation;
import Ch.CoroutineSingletons;
import Dh.SuspendLambda;
import Lh.Function2;

import xh.Unit;

/**
 * Passes each received String key to cj.l_2.x0 and never suspends.
 */
public final class ClearKeyContinuation extends SuspendLambda implements Function2 {
    public Object key;

    public ClearKeyContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity is fixed at 2 here whatever the original instance was built with.
        ClearKeyContinuation clearKeyContinuation = new ClearKeyContinuation(2, continuation);
        clearKeyContinuation.key = obj;
        return clearKeyContinuation;
    }

    @Override // Lh.Function2
    public final Object invoke(Object obj, Object obj2) {
        ClearKeyContinuation clearKeyContinuation = (ClearKeyContinuation) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearKeyContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        app.render4.F_2.r(obj);
        cj.l_2.x0((String) this.key);
        return Unit.INSTANCE;
    }
}
