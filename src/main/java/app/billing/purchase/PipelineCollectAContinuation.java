/*
 * Resume frame for a suspended SwitchingCollector emit: invokeSuspend stores the delivered result,
 * flags label and re-enters emit with this frame.
 */
package app.billing.purchase;

import app.flow9.SwitchingCollector;

public final class PipelineCollectAContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector emitter;

    public PipelineCollectAContinuation(SwitchingCollector switchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001
        // with its low bits kept.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
