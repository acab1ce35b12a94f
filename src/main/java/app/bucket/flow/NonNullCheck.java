/*
 * Suspend predicate that answers whether a navigation route is present. invoke casts its first
 * argument to NavRoute, has create build a fresh instance holding it, and runs invokeSuspend on
 * that copy at once, so the receiving instance's field is left untouched. invokeSuspend never
 * suspends: it rethrows a failed result, then returns true for any non-null route and false for
 * null.
 */
package app.bucket.flow;

import app.navigation.NavRoute;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NonNullCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        NonNullCheck check = new NonNullCheck(2, completion);
        check.value = value;
        return check;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        NonNullCheck check = (NonNullCheck) create((NavRoute) value, (Continuation) completion);
        return check.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return ((NavRoute) value) != null;
    }

    public NonNullCheck(int arity, Continuation completion) {
        super(arity, completion);
    }
}
