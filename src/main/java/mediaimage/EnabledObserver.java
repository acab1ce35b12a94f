/*
 * Suspend lambda over a Boolean value. invoke checks the argument, creates a fresh instance and
 * resumes it with Unit. The resumed step only rethrows a failed result and touches the repository
 * log before returning Unit.
 */
package mediaimage;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EnabledObserver extends SuspendLambda implements Function2 {
    public EnabledObserver(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnabledObserver(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).getClass();
        // The getClass call just above throws NullPointerException on a null Boolean. The value is
        // not kept, because create ignores its first argument.
        return ((EnabledObserver) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MediaImageRepository.LOG.getClass();
        return Unit.INSTANCE;
    }
}
