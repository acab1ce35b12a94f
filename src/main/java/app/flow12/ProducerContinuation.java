/*
 * Saved state for a suspended emitIndexed on a SwitchingFlowCollector: on resume it records the
 * result, sets label's top bit and calls emitIndexed again.
 */
package app.flow12;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProducerContinuation extends ContinuationImpl {
    public final SwitchingFlowCollector producer;
    public int label;
    public Object result;
    public ProducerContinuation(SwitchingFlowCollector producer, Continuation continuation) {
        super(continuation);
        this.producer = producer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= Integer.MIN_VALUE;
        // Each resume passes 0 as the first argument.
        return producer.emitIndexed(0, this);
    }

}
