/*
 * Suspension frame for FlowTransformCollector.emit. It records the resumed result and label, and
 * hands itself back to emit when invokeSuspend runs.
 */
package app.license2;

import app.transform.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransformCollector collector;

    public MapEmitContinuation(FlowTransformCollector flowTransformCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit is set on top of the existing label, so the resume point is kept while the
        // frame is marked as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
