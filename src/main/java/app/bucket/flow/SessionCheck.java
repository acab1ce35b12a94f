/*
 * Suspend predicate that reports whether a Resource is present. invoke casts its first argument to
 * Resource, has create wrap it in a new instance of arity 2 and runs that instance's invokeSuspend
 * directly, so no call ever suspends. After rethrowing a failed result, it returns true for any
 * non-null resource and false for null.
 */
package app.bucket.flow;

import app.adapt.Resource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SessionCheck check = new SessionCheck(2, completion);
        check.value = value;
        return check;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SessionCheck check = (SessionCheck) create((Resource) value, (Continuation) completion);
        return check.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return ((Resource) value) != null;
    }

    public SessionCheck(int arity, Continuation completion) {
        super(arity, completion);
    }
}
