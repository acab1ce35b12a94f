/*
 * Suspend action that takes an ErrorResult and turns its exception into a string with
 * Objects.toString, discarding the string and finishing with Unit without suspending. invoke
 * builds a fresh instance per value and always returns Unit, whatever invokeSuspend produces.
 */
package account;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.result2.ErrorResult;

public final class UserStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 covers the value and the continuation; the ErrorResult is kept in L$0 for
        // invokeSuspend.
        UserStateContinuation userStateContinuation = new UserStateContinuation(2, continuation);
        userStateContinuation.L$0 = obj;
        return userStateContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UserStateContinuation userStateContinuation = (UserStateContinuation) create((ErrorResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        userStateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The ErrorResult itself must be non-null because its exception field is read directly; a
        // null exception is fine, as Objects.toString turns it into "null".
        Objects.toString(((ErrorResult) this.L$0).exception);
        return Unit.INSTANCE;
    }

    public UserStateContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }
}
