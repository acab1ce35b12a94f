/*
 * A suspend lambda that takes only a continuation; its body rethrows a failed result and otherwise
 * finishes with Unit. ResourceRegistrar passes it as the third argument of the notification
 * permission request.
 */
package app.debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

public final class SuspendStubSecond extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Continuation create(Continuation completion) {
        return new SuspendStubSecond(1, completion);
    }

    /**
     * The cast requires a Continuation. A fresh bound instance runs its body once with Unit, which
     * throwOnFailure lets through, so the call returns Unit immediately.
     */
    @Override
    public final Object invoke(Object obj) {
        Object lambda = create((Continuation) obj);

        ((SuspendStubSecond) lambda).invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        return Unit.INSTANCE;
    }

    public SuspendStubSecond(int arity, Continuation completion) {
        super(arity, completion);
    }
}
