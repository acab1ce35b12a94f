/*
 * Resumption record for DispatchingFlowCollector.emit: result and label keep that call's progress
 * across a suspension, and invokeSuspend restarts it.
 */
package action.image.bucket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.collapsingtoolbar.DispatchingFlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingFlowCollector owner;

    public FlowEmitContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = dispatchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks label as resumed before emit is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
