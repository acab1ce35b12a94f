/*
 * Continuation frame for a DispatchingFlowCollector emit. On resume it keeps the result, flags
 * label's sign bit so emit treats the call as a resumption, and hands itself back to emit with a
 * null value.
 */
package mediaimage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final DispatchingFlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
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
