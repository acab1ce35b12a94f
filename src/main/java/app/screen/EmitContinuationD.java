/*
 * Resume point for a FlowTransformCollector emit call. It keeps the result it was resumed with and
 * flags the resumption, then calls emit again.
 */
package app.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.transform.FlowTransformCollector;

public final class EmitContinuationD extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowTransformCollector collector;

    public EmitContinuationD(FlowTransformCollector flowTransformCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit gets null as the value, so anything it needs on resume must come from this object's
        // fields.
        return this.collector.emit(null, this);
    }
}
