/*
 * Suspend predicate over a Resource that answers true exactly when the value it was created with
 * is null, so true means no account Resource is present. It runs to completion without suspending,
 * so invoke hands back the boxed Boolean directly.
 */
package account;

import app.adapt.Resource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AccountPresenceCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object account;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance with arity 2 (the value plus the continuation), so
        // separate checks never share the account field.
        AccountPresenceCheck accountPresenceCheck = new AccountPresenceCheck(2, continuation);
        accountPresenceCheck.account = obj;
        return accountPresenceCheck;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountPresenceCheck) create((Resource) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A non-null Resource gives false; the result is autoboxed to a Boolean.
        return ((Resource) this.account) == null;
    }

    public AccountPresenceCheck(int i, Continuation continuation) {
        super(i, continuation);
    }
}
