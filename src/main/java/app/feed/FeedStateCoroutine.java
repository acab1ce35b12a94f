/*
 * Two-argument suspend lambda that takes a ScrollPosition. create stores the position in L$0 on a
 * new instance. invoke casts its first argument to ScrollPosition and runs the body once without
 * suspending.
 */
package app.feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Objects;
import app.scroll.ScrollPosition;

public final class FeedStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    /**
     * The arity given here is passed to super; create always builds instances with arity 2.
     */
    public FeedStateCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per invocation keeps L$0 from being shared between concurrent runs.
        FeedStateCoroutine coroutine = new FeedStateCoroutine(2, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        return ((FeedStateCoroutine) create((ScrollPosition) obj, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the stored position is read.
        kotlin.ResultKt.throwOnFailure(value);
        Objects.toString((ScrollPosition) this.L$0);
        return Unit.INSTANCE;
    }
}
