package app.flow9;

import coroutines.Continuation2;
import suspension.CoroutineSingletons;
import continuations.SuspendLambda;
import app.render4.ResultKt;
import functions.Function2;
import core.Unit;

public final class FlagLambdaJ extends SuspendLambda implements Function2 {
    public FlagLambdaJ(int i, Continuation2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // The cast throws if the value is not a Boolean; the flag is not kept on the new instance.
        boolean booleanValue = ((Boolean) value).booleanValue();
        return new FlagLambdaJ(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((Boolean) value).booleanValue();
        return ((FlagLambdaJ) create(value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only dereferences the shared reader, so a null reader fails here; the flag value itself
        // is never used.
        DefaultPreferenceStore.reader.getClass();
        return Unit.INSTANCE;
    }
}
