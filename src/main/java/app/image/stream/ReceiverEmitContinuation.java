/*
 * Suspension state for DispatchingFlowCollector.emit. It stores the value it is resumed with in
 * result, sets the sign bit of label, and calls emit again with itself so emit can continue from
 * label.
 */
package app.image.stream;

import app.collapsingtoolbar.DispatchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiverEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final DispatchingFlowCollector collector;

    public ReceiverEmitContinuation(DispatchingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit tells emit that this call is a resumption.
        this.label |= 0x80000000;
        return collector.emit(null, this);
    }
}
