/*
 * Coroutine lambda that takes a Boolean and does no work beyond unboxing it and rethrowing a
 * failed resume result.
 */
package app.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BooleanCollectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        BooleanCollectContinuation booleanCollectContinuation = new BooleanCollectContinuation(2, continuation2);
        ((Boolean) obj).booleanValue();
        return booleanCollectContinuation;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The value is unboxed and boxed again before create, so the same null and type checks
        // apply twice.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        BooleanCollectContinuation booleanCollectContinuation = (BooleanCollectContinuation) create(Boolean.valueOf(zBooleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        booleanCollectContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The only effect: a failure passed in as the result is thrown here, and otherwise Unit is
        // returned.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public BooleanCollectContinuation(int i, Continuation continuation2) {
        super(i, continuation2);
    }
}
