/*
 * Two-argument suspend block taking a Boolean flag: invoke builds a fresh copy bound to the
 * caller's continuation and runs it at once, and the body reads DefaultPreferenceStore.reader and
 * finishes in one step.
 */
package app.flow9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FlagLambdaF extends SuspendLambda implements Function2<Object, Object, Object> {
    public FlagLambdaF(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Unboxing throws ClassCastException for a non-Boolean value and NullPointerException for
        // null.
        boolean booleanValue = ((Boolean) value).booleanValue();
        return new FlagLambdaF(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((Boolean) value).booleanValue();
        return ((FlagLambdaF) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the result is rethrown before the body runs.
        ResultKt.throwOnFailure(result);
        DefaultPreferenceStore.reader.getClass();
        return Unit.INSTANCE;
    }
}
