/*
 * Runs once per value collected from a highlight-wallpaper-of-the-week parameter flow: each call
 * copies this suspend lambda with the value attached, runs the copy's body, which never suspends,
 * and completes with Unit.
 */
package app.flow14;

import app.feed.render.FeedRenderUtilsKt;
import app.remoteconfig.HighlightWallpaperOfTheWeekParam;
import java.util.Objects;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The log step of the highlight-wallpaper-of-the-week parameter's flow in FlowPipelineBuilder: like its siblings it formats the
 * parameter key and each collected value, and passes the value on unchanged.
 */
public final class LogCollectLambda18 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HighlightWallpaperOfTheWeekParam source;

    /**
     * Null on the instance built by the constructor; filled in only by create.
     */
    public Object value;

    public LogCollectLambda18(HighlightWallpaperOfTheWeekParam source, Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LogCollectLambda18 lambda = new LogCollectLambda18(this.source, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object t, Object continuation) {
        // Each emission gets its own copy, so collections running at once do not overwrite one
        // another's value.
        LogCollectLambda18 lambda = (LogCollectLambda18) create(t, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only if result is a Kotlin Result failure; invoke always passes Unit.
        ResultKt.throwOnFailure(result);
        Object val = this.value;
        FeedRenderUtilsKt.describe(this.source.key);
        Objects.toString(val);
        return Unit.INSTANCE;
    }
}
