/*
 * Resume point for SearchResultCollector.emit: it keeps the value it was resumed with and sends
 * control back into emit.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArtistContinuation extends ContinuationImpl
{
    public Object result;
    public int stateBits;
    public final SearchResultCollector collector;

    public ArtistContinuation(final SearchResultCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this object as resumed before emit is re-entered with it.
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, (ContinuationImpl)this);
    }
}
