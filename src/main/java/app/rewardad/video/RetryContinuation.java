/*
 * Holds a suspended emit on a FlowTransformCollector so it can resume. On resumption,
 * invokeSuspend stores the delivered value, flags the label and calls emit again with this object.
 * The collector reads result and label to continue.
 */
package app.rewardad.video;

import app.transform.FlowTransformCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public final FlowTransformCollector collector;
    public Object result;
    public int label;

    public RetryContinuation(FlowTransformCollector flowTransformCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The null value is a placeholder argument; the continuation carries the state the
        // collector needs to go on.
        return this.collector.emit((Object) null, (Continuation) this);
    }
}
