/*
 * onEach action for the appUpdateMinimumVersion state flow built in FlowPipelineBuilder. For each
 * value of AppUpdateMinimumAllowedAppVersionParam it quotes the param key and converts the value
 * to a string, completing without suspending.
 */
package app.flow14;

import app.feed.render.FeedRenderUtilsKt;
import app.remoteconfig.AppUpdateMinimumAllowedAppVersionParam;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Objects;

public final class ErrorLogSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final AppUpdateMinimumAllowedAppVersionParam source;

    public ErrorLogSuspend(AppUpdateMinimumAllowedAppVersionParam appUpdateMinimumAllowedAppVersionParam, Continuation continuation) {
        super(2, continuation);
        this.source = appUpdateMinimumAllowedAppVersionParam;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the bound param into a new instance and records the emitted value on it,
        // so each call works on its own value field.
        ErrorLogSuspend errorLogSuspend = new ErrorLogSuspend(this.source, continuation);
        errorLogSuspend.value = obj;
        return errorLogSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorLogSuspend errorLogSuspend = (ErrorLogSuspend) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Direct call with Unit as the resume value; the body cannot suspend.
        errorLogSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume argument is a Result failure, its exception is rethrown here before any
        // other work.
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.value;
        FeedRenderUtilsKt.quote(this.source.key);
        Objects.toString(obj2);
        return Unit.INSTANCE;
    }
}
