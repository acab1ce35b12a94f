/*
 * Suspend lambda bound to one RewardAdsEnabledParam: invoke copies it through create with the
 * incoming value, runs the body at once with Unit, and returns Unit, since the body passes the key
 * to FeedRenderUtilsKt.describe and the value to Objects.toString and never suspends.
 */
package app.flow14;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.feed.render.FeedRenderUtilsKt;
import app.remoteconfig.RewardAdsEnabledParam;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import java.util.Objects;

public final class LogCollectLambda4 extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object t, Object continuation) {
        LogCollectLambda4 lambda = (LogCollectLambda4) create(t, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final RewardAdsEnabledParam source;
    public Object value;

    public LogCollectLambda4(RewardAdsEnabledParam source, Continuation completion) {
        // Arity 2 matches Function2: the value plus the continuation.
        super(2, completion);
        this.source = source;
    }

    /**
     * Each call gets a fresh instance that shares source but holds its own value.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        LogCollectLambda4 lambda = new LogCollectLambda4(this.source, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result is a failure; the Unit that invoke passes goes straight
        // through.
        ResultKt.throwOnFailure(result);

        Object val = this.value;
        // results are not used
        FeedRenderUtilsKt.describe(this.source.key);
        Objects.toString(val);
        return Unit.INSTANCE;
    }
}
