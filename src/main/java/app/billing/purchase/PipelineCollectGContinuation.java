/*
 * Frame that resumes a suspended emit on a SwitchingFlowCollector. invokeSuspend parks the value
 * it is resumed with in result and marks label. It then calls emit again with a null value and
 * itself as the continuation.
 */
package app.billing.purchase;

import app.flow12.SwitchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of one emit on the SwitchingFlowCollector collector.
 */
public final class PipelineCollectGContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingFlowCollector emitter;

    public PipelineCollectGContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.emitter = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes: a label of 2 becomes 0x80000002, so the low bits are
        // preserved.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
