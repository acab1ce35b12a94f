/*
 * Continuation frame for SwitchingCollector.emit. Resuming stores the result, sets the top bit of
 * result, and re-enters emit with a null value and this frame so that emit continues where it
 * suspended.
 */
package network;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import action.search.loader.SwitchingCollector;

public final class ContentRefreshContinuation extends ContinuationImpl {
    public Object result2;
    public int result;
    public final SwitchingCollector flow12;

    public ContentRefreshContinuation(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.flow12 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.result |= Integer.MIN_VALUE;
        return this.flow12.emit(null, this);
    }
}
