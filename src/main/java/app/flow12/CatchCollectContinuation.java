/*
 * Saved state for a suspended collect call on an OperatorFlow. On resume it stores the result,
 * sets the top bit of label and calls collect again with itself as the continuation.
 */
package app.flow12;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow8.OperatorFlow;

public final class CatchCollectContinuation extends ContinuationImpl {
    public OperatorFlow flow;
    public FlowCollector down;
    public int label;
    public Throwable exception;
    public long attemptNo;
    public Object result;
    public final OperatorFlow source;

    public CatchCollectContinuation(OperatorFlow source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        // Re-enters collect with null for the collector, so the fields held here carry the call's
        // state.
        return source.collect(null, this);
    }
}
