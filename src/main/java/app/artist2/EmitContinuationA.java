/*
 * Holds the suspended state of a DispatchingFlowCollector emit call so that the call can be
 * resumed later.
 */
package app.artist2;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationA extends ContinuationImpl {

    public final DispatchingFlowCollector source;
    public Object result;
    public int label;

    public EmitContinuationA(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.source = dispatchingFlowCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label as a resume marker, then re-enters emit with this continuation
        // and null as the value.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
