/*
 * Continuation for a suspended SwitchingCollector emit; invokeSuspend saves the value, marks label
 * and re-enters emit with itself.
 */
package app.reward;

import app.flow9.SwitchingCollector;

public final class RewardStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector emitter;

    public RewardStateContinuation(SwitchingCollector switchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the low bits alone: 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
