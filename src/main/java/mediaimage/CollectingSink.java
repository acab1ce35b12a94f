/*
 * Continuation frame for a suspending emit on a DispatchingFlowCollector. When resumed, it stores
 * the result, marks itself as re-entered and calls the collector's emit again with itself as the
 * continuation.
 */
package mediaimage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;

public final class CollectingSink extends ContinuationImpl {
    public final DispatchingFlowCollector collector;
    public Object result;
    public int label;

    public CollectingSink(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the coroutine convention that lets emit tell this
        // resumed frame apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        DispatchingFlowCollector dispatchingFlowCollector = this.collector;
        int i = 2 << 0;
        return dispatchingFlowCollector.emit(null, this);
    }
}
