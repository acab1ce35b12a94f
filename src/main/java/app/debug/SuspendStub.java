package app.debug;

import Bh.Continuation;
import Ch.CoroutineSingletons;
import Dh.SuspendLambda;

import functions.Function1;

import app.render4.ResultKt;

import xh.Unit;

/**
 * Suspend lambda that only rethrows a failed result and otherwise returns Unit. It is used as a
 * permission callback.
 */
public final class SuspendStub extends SuspendLambda implements Function1 {
    @Override
    public final Continuation create(Continuation completion) {
        return new SuspendStub(1, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke creates a fresh instance that is bound to the given continuation, then runs
        // it once.
        Object lambda = create((Continuation) obj);

        ((SuspendStub) lambda).invokeSuspend(Unit.INSTANCE);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        return Unit.INSTANCE;
    }

    public SuspendStub(int arity, Continuation completion) {
        super(arity, completion);
    }
}
