package app.reward;

import app.flow12.G_2;

/**
 * Holds the suspended state of one emit call on the G_2 collector.
 */
public final class RewardFlowContinuation extends Dh.c_2 {
    public Object result;
    public int label;
    public final G_2 emitter;

    public RewardFlowContinuation(G_2 switchingFlowCollector, Bh.d_2 continuation) {
        super(continuation);
        this.emitter = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks a resumed frame, so emit takes this frame and does not wrap it again.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
