/*
 * Continuation for FlowTransformCollector.emit in the paging code. On resumption it records the
 * result, ORs Integer.MIN_VALUE into label as the resumption flag and calls emit(null, this) to
 * pick up where emit paused.
 */
package app.paging.serial;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.transform.FlowTransformCollector;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final FlowTransformCollector collector;

    public EmitContinuation(FlowTransformCollector flowTransformCollector, Continuation completion) {
        super(completion);
        this.collector = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
