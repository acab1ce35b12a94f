package app.flow14;

import app.coroutines.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.coroutines.SuspendLambda;
import app.core.Unit;
import app.feed.render.FeedRenderUtilsKt;
import app.remoteconfig.RewardAdsEnabledParam;
import app.render4.ResultKt;
import functions.Function2;
import java.util.Objects;

/**
 * Suspend lambda that reads each collected value together with the reward ads enabled parameter
 * key.
 */
public final class LogCollectLambda4 extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object t, Object continuation) {
        // Always runs a fresh instance from create, so the value never leaks between calls.
        LogCollectLambda4 lambda = (LogCollectLambda4) create(t, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final RewardAdsEnabledParam source;
    public Object value;

    public LogCollectLambda4(RewardAdsEnabledParam source, Continuation2 completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Only the source is carried over; the value belongs to this one invocation.
        LogCollectLambda4 lambda = new LogCollectLambda4(this.source, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume result is thrown here, before any work.
        ResultKt.throwOnFailure(result);

        Object val = this.value;
        // results are not used
        FeedRenderUtilsKt.describe(this.source.key);
        Objects.toString(val);
        return Unit.INSTANCE;
    }
}
