/*
 * Resume frame for a SwitchingFlowCollector emit. On resume it stores the delivered value in
 * result, flags label and calls emit again with null and this frame.
 */
package app.reward;

import app.flow12.SwitchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RewardFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingFlowCollector emitter;

    public RewardFlowContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.emitter = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
