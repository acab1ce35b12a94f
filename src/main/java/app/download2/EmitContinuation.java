/*
 * Resumption frame for a suspended DispatchingFlowCollector.emit call: it records the value the
 * call resumed with and re-enters emit with itself.
 */
package app.download2;

import app.collapsingtoolbar.DispatchingFlowCollector;

import coroutines.Continuation2;

import continuations.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final DispatchingFlowCollector collector;
    public Object value;
    public int stateBits;

    public EmitContinuation(DispatchingFlowCollector collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit marks the frame as being resumed, so emit continues from its saved
        // state instead of starting over.
        this.stateBits |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
