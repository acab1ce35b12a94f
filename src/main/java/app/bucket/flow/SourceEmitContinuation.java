/*
 * Resumption record for an emit on DispatchingFlowCollector: invokeSuspend keeps the resume value
 * in result, marks labelBits with its sign bit as the resumption flag and calls emit again with a
 * null value.
 */
package app.bucket.flow;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceEmitContinuation extends ContinuationImpl {
    public final DispatchingFlowCollector flow;
    public int labelBits;
    public Object result;

    public SourceEmitContinuation(DispatchingFlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
