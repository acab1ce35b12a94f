package app.screen;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import app.render4.ResultKt;
import functions.Function2;
import core.Unit;

/**
 * Suspend block that takes a Boolean and does nothing with it beyond completing.
 */
public final class BooleanCollectContinuation extends SuspendLambda implements Function2 {
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        BooleanCollectContinuation booleanCollectContinuation = new BooleanCollectContinuation(2, continuation2);
        ((Boolean) obj).booleanValue();
        return booleanCollectContinuation;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        BooleanCollectContinuation booleanCollectContinuation = (BooleanCollectContinuation) create(Boolean.valueOf(zBooleanValue), (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body right away; any failure carried in the result is rethrown there.
        booleanCollectContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public BooleanCollectContinuation(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }
}
