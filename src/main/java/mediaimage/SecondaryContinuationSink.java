/*
 * Continuation frame used when suspending inside a DispatchingFlowCollector emit. Resumption
 * records the result, sets label's top bit to signal re-entry, and calls emit with null and this
 * frame to continue the suspended call.
 */
package mediaimage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;

public final class SecondaryContinuationSink extends ContinuationImpl {
    public final DispatchingFlowCollector collector;
    public Object result;
    public int label;

    public SecondaryContinuationSink(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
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
