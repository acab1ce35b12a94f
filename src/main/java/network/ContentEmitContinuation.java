/*
 * Continuation frame for KindedFlowCollector.emit. Resuming records the result, sets the top bit
 * of result, and calls emit again with a null value and this frame.
 */
package network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow2.KindedFlowCollector;

public final class ContentEmitContinuation extends ContinuationImpl {
    public Object result2;
    public int result;
    public final KindedFlowCollector flow12;

    public ContentEmitContinuation(KindedFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.flow12 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.result |= Integer.MIN_VALUE;
        return this.flow12.emit(null, this);
    }
}
