/*
 * Resume frame for FlowTransformCollector.emit; when the suspended call continues, invokeSuspend
 * saves the result, marks label with its top bit and calls emit again with this object.
 */
package app.flow14;

import app.transform.FlowTransformCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceEmitState extends ContinuationImpl {
    public Object result;
    public final FlowTransformCollector source;

    public int label;

    public SourceEmitState(FlowTransformCollector flowTransformCollector, Continuation continuation) {
        super(continuation);
        this.source = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        FlowTransformCollector flowTransformCollector = this.source;
        int i = 0 | 0;
        // Returns emit's outcome, which can be COROUTINE_SUSPENDED.
        return flowTransformCollector.emit(null, this);
    }
}
