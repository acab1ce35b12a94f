/*
 * Resumes a suspended emit of DispatchingFlowCollector: the resume value goes into result, the
 * sign bit of labelBits is set as the resumption flag, and emit is re-entered with a null value
 * and this continuation.
 */
package app.bucket.flow;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemEmitContinuation extends ContinuationImpl {
    public final DispatchingFlowCollector flow;
    public int labelBits;
    public Object result;

    public ItemEmitContinuation(DispatchingFlowCollector flow, Continuation continuation) {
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
