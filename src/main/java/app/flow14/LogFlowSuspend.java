/*
 * Step attached by onEach to the appShutdownBlockingScreen flow. For each value of
 * AppShutdownAlwaysShowBlockingScreenParam it runs quote over the param's key and Objects.toString
 * over the value, and returns Unit.
 */
package app.flow14;

import app.feed.render.FeedRenderUtilsKt;
import app.remoteconfig.AppShutdownAlwaysShowBlockingScreenParam;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Objects;

public final class LogFlowSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final AppShutdownAlwaysShowBlockingScreenParam source;

    public LogFlowSuspend(AppShutdownAlwaysShowBlockingScreenParam appShutdownAlwaysShowBlockingScreenParam, Continuation continuation) {
        super(2, continuation);
        this.source = appShutdownAlwaysShowBlockingScreenParam;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new lambda instance for each invocation carries the param over and holds the current
        // value.
        LogFlowSuspend logFlowSuspend = new LogFlowSuspend(this.source, continuation);
        logFlowSuspend.value = obj;
        return logFlowSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // onEach calls this for each element: it builds the instance through create, then runs the
        // body once with Unit as the resume value.
        LogFlowSuspend logFlowSuspend = (LogFlowSuspend) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logFlowSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result passed in as the resume argument.
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.value;
        FeedRenderUtilsKt.quote(this.source.key);
        Objects.toString(obj2);
        return Unit.INSTANCE;
    }
}
