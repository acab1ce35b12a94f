/*
 * Saves the label and result of a suspended FlowTransformCollector.emit call. When resumed, it
 * calls emit again with itself in place of a new value, so emit continues from the saved state.
 */
package app.feed.preview;

import app.transform.FlowTransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowTransformCollector collector;

    public EmitContinuation(FlowTransformCollector flowTransformCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume, so emit continues from the saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
