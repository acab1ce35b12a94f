/*
 * A one-argument suspend lambda that does no work. invoke uses create to make a fresh copy bound
 * to the given continuation. invokeSuspend only rethrows a failed resume value, then returns Unit
 * without suspending.
 */
package app.feed.render;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeAction extends SuspendLambda implements Function1<Object, Object> {

    public ResumeAction(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        // Arity is fixed at 1 whatever value the first instance got, since invoke passes only the
        // continuation.
        return (new ResumeAction(1, continuation2));
    }

    @Override
    public final Object invoke(Object p1) {
        return ((ResumeAction) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

}
