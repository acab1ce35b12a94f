/*
 * Holds the suspended state of a DispatchingFlowCollector.emit call and re-enters emit with null
 * and itself when resumed.
 */
package app.showcase2;

import app.collapsingtoolbar.DispatchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final DispatchingFlowCollector collector;

    public ReloadContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = dispatchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags this object as resuming, which lets emit tell it apart from
        // the continuation of a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
