/*
 * Runs once per value collected from a highlight-just-added parameter flow: each call makes a
 * fresh copy of this suspend lambda holding that value, runs its body to completion without
 * suspending, and returns Unit.
 */
package app.flow14;

import app.feed.render.FeedRenderUtilsKt;
import app.remoteconfig.HighlightJustAddedParam;
import java.util.Objects;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The log step of the highlight-just-added parameter's flow in FlowPipelineBuilder: like its siblings it formats the
 * parameter key and each collected value, and passes the value on unchanged.
 */
public final class LogCollectLambda16 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HighlightJustAddedParam source;

    /**
     * Set only on the copies that create returns; the instance built by the constructor keeps
     * null.
     */
    public Object value;

    public LogCollectLambda16(HighlightJustAddedParam source, Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LogCollectLambda16 lambda = new LogCollectLambda16(this.source, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object t, Object continuation) {
        // Working on a new copy leaves this instance's fields untouched, so one lambda can serve
        // every emission.
        LogCollectLambda16 lambda = (LogCollectLambda16) create(t, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Object val = this.value;
        FeedRenderUtilsKt.describe(this.source.key);
        // A null value gives the string "null" here rather than throwing.
        Objects.toString(val);
        return Unit.INSTANCE;
    }
}
