/*
 * Second resume point for SwitchingCollector.emit with the same shape: it saves the result, flags
 * a resume through the sign bit, and calls emit again with null and this object.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import action.search.loader.SwitchingCollector;

public final class SwitchingCollectorContinuation2 extends ContinuationImpl
{
    public Object result;
    public int stateBits;
    /**
     * This field is final, so each resume reaches the collector given at construction.
     */
    public final SwitchingCollector collector;

    public SwitchingCollectorContinuation2(final SwitchingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, (ContinuationImpl)this);
    }
}
