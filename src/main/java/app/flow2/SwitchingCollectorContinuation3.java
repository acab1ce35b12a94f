/*
 * Third resume point for SwitchingCollector.emit: it keeps the incoming result, sets the top bit
 * of stateBits, then hands itself back to emit with null as the value.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import action.search.loader.SwitchingCollector;

public final class SwitchingCollectorContinuation3 extends ContinuationImpl
{
    public Object result;
    public int stateBits;
    /**
     * This field is final, so each resume reaches the collector given at construction.
     */
    public final SwitchingCollector collector;

    public SwitchingCollectorContinuation3(final SwitchingCollector collector, Continuation completion) {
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
