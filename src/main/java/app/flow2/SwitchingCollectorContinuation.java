/*
 * Resume point for SwitchingCollector.emit: it stores the resumed result, sets the sign bit of
 * stateBits to mark a resume, and re-enters emit with null and itself.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import action.search.loader.SwitchingCollector;

public final class SwitchingCollectorContinuation extends ContinuationImpl
{
    public Object result;
    public int stateBits;
    /**
     * This field is final, so every resume goes back to the same collector.
     */
    public final SwitchingCollector collector;

    public SwitchingCollectorContinuation(final SwitchingCollector collector, Continuation completion) {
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
