/*
 * Suspend action that takes an app Result, turns it into a string with Objects.toString and drops
 * that string, finishing with Unit without ever suspending. invoke makes a fresh instance per
 * value and ignores what invokeSuspend returns, always answering Unit.
 */
package account;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.result2.Result;

public final class UserStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 counts the value and the continuation; the value waits in L$0 until
        // invokeSuspend reads it.
        UserStateCollector userStateCollector = new UserStateCollector(2, continuation);
        userStateCollector.L$0 = obj;
        return userStateCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        UserStateCollector userStateCollector = (UserStateCollector) create((Result) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        userStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Objects.toString gives "null" for a null Result, so a null value passes without an
        // exception; otherwise the Result's own toString runs.
        Objects.toString((Result) this.L$0);
        return Unit.INSTANCE;
    }

    public UserStateCollector(int i, Continuation continuation) {
        super(i, continuation);
    }
}
