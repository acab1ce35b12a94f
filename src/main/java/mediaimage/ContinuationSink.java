/*
 * Continuation frame for a suspending emit on a DispatchingFlowCollector. Resuming it stores the
 * result, sets the sign bit of label to mark re-entry, and calls emit again with null and this
 * frame, so the collector continues from where it suspended.
 */
package mediaimage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;

public final class ContinuationSink extends ContinuationImpl {
    public final DispatchingFlowCollector collector;
    public Object result;
    public int label;

    public ContinuationSink(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
