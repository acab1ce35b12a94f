/*
 * Continuation frame for KindedFlowCollector.emit, with a slot for the downstream collector.
 * Resuming stores the result, sets the top bit of result, and re-enters emit with a null value and
 * this frame.
 */
package network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow2.KindedFlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result2;
    public int result;
    public kotlinx.coroutines.flow.FlowCollector flow;
    public final KindedFlowCollector remoteSource;

    public FlowEmitContinuation(KindedFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.remoteSource = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.result |= Integer.MIN_VALUE;
        return this.remoteSource.emit(null, this);
    }
}
