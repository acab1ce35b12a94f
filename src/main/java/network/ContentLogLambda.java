/*
 * Suspend lambda over one emitted NetworkResult that runs synchronously. Invoke builds a new
 * instance bound to the value, runs its body with Unit, and returns Unit whatever the body
 * returns.
 */
package network;

import app.settings7.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContentLogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContentLogLambda logLambda = (ContentLogLambda) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logLambda.invokeSuspend(unit);
        return unit;
    }

    public ContentLogLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A value that is not a NetworkResult throws ClassCastException here; null passes. The
        // body then returns Unit and never suspends.
        NetworkResult content = (NetworkResult) this.value;
        Logger log = DatabaseSchema.LOG;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 counts the value and the continuation that Function2.invoke receives; the new
        // instance takes over the caller's continuation.
        ContentLogLambda logLambda = new ContentLogLambda(2, continuation);
        logLambda.value = obj;
        return logLambda;
    }
}
