/*
 * Holds the suspended state of a DispatchingFlowCollector.emit call and resumes it by calling emit
 * again with null and itself.
 */
package app.showcase2;

import app.collapsingtoolbar.DispatchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final DispatchingFlowCollector collector;

    public LoadContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumption, so emit, re-entered
        // with it, can tell it apart from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
