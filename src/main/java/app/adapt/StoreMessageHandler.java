/*
 * Suspend lambda of two arguments whose body only turns its captured message into a string and
 * completes with Unit. create makes a fresh instance holding the message. invoke builds an
 * instance through create, runs invokeSuspend at once with Unit and returns Unit itself.
 */
package app.adapt;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class StoreMessageHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object message;

    public StoreMessageHandler(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object message, Continuation completion) {
        StoreMessageHandler invoker = new StoreMessageHandler(2, completion);
        invoker.message = message;
        return invoker;
    }

    @Override
    public final Object invoke(Object message, Object completion) {
        // The cast requires the message to be a Resource; any other type throws ClassCastException
        // here, before the body runs.
        StoreMessageHandler invoker = (StoreMessageHandler) create((Resource) message, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        invoker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resume value is a failed Result; the Unit that invoke
        // passes goes straight through.
        ResultKt.throwOnFailure(obj);
        Objects.toString((Resource) this.message);
        return Unit.INSTANCE;
    }
}
