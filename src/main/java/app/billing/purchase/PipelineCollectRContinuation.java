/*
 * Holds one suspended SwitchingCollector emit; resuming it records the outcome in result and calls
 * emit back with null and this frame.
 */
package app.billing.purchase;

import app.flow9.SwitchingCollector;

public final class PipelineCollectRContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector emitter;

    public PipelineCollectRContinuation(SwitchingCollector switchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is touched, so a label of 1 is kept in the low bits as 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
