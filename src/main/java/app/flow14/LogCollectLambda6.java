package app.flow14;

import app.coroutines.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.coroutines.SuspendLambda;
import app.core.Unit;
import app.feed.render.FeedRenderUtilsKt;
import app.remoteconfig.RewardAdsMaxCountToUnlockSingleParam;
import app.render4.ResultKt;
import functions.Function2;
import java.util.Objects;

/**
 * Suspend lambda that reads each collected value with the reward ads max count to unlock single
 * parameter key.
 */
public final class LogCollectLambda6 extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object t, Object continuation) {
        // Uses create so every call runs on a separate instance bound to its own value.
        LogCollectLambda6 lambda = (LogCollectLambda6) create(t, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final RewardAdsMaxCountToUnlockSingleParam source;
    public Object value;

    public LogCollectLambda6(RewardAdsMaxCountToUnlockSingleParam source, Continuation2 completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Copies the source only; the value is set freshly for this invocation.
        LogCollectLambda6 lambda = new LogCollectLambda6(this.source, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried by the resume result is rethrown before the value is used.
        ResultKt.throwOnFailure(result);

        Object val = this.value;
        // results are not used
        FeedRenderUtilsKt.describe(this.source.key);
        Objects.toString(val);
        return Unit.INSTANCE;
    }
}
