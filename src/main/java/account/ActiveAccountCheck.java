/*
 * Suspend predicate over an app Result that is true for any value other than a Loading result and
 * false while it is still Loading. It never suspends, so invoke returns the Boolean at once.
 */
package account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.result2.Loading;
import app.result2.Result;

public final class ActiveAccountCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming value is stored on a new instance, so each invocation tests its own state
        // rather than a shared one.
        ActiveAccountCheck activeAccountCheck = new ActiveAccountCheck(2, continuation);
        activeAccountCheck.state = obj;
        return activeAccountCheck;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ActiveAccountCheck) create((Result) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null state is not an instance of Loading, so it also yields true.
        return !(((Result) this.state) instanceof Loading);
    }

    public ActiveAccountCheck(int i, Continuation continuation) {
        super(i, continuation);
    }
}
