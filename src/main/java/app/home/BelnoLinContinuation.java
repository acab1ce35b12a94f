/*
 * Resumption frame for SwitchingFlowCollector.emit. On resume it stores the delivered value and
 * calls emit again with itself, so emit continues from the saved label.
 */
package app.home;

import app.flow12.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BelnoLinContinuation extends ContinuationImpl {
    /**
     * Value handed back on resumption, read by emit.
     */
    public Object result;
    public int label;
    public final SwitchingFlowCollector collector;

    public BelnoLinContinuation(SwitchingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
