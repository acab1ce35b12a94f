package app.billing.purchase;

import app.flow12.G_2;

/**
 * Holds the suspended state of one emit on the G_2 collector.
 */
public final class PipelineCollectGContinuation extends Dh.c_2 {
    public Object result;
    public int label;
    public final G_2 emitter;

    public PipelineCollectGContinuation(G_2 switchingFlowCollector, Bh.d_2 continuation) {
        super(continuation);
        this.emitter = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed frame, so emit can pick it up again.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
