/*
 * Resume point for a FlowTransformCollector emit call. It keeps the result it was resumed with and
 * flags the resumption, then calls emit again.
 */
package app.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.transform.FlowTransformCollector;

public final class EmitContinuationC extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowTransformCollector collector;

    public EmitContinuationC(FlowTransformCollector flowTransformCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks label as a resumption for emit to check.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
