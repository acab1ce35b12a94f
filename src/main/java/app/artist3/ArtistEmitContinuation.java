/*
 * Resume frame for a suspended DispatchingFlowCollector.emit call. Resuming stores the incoming
 * value in result, then calls emit again with a null value and this frame.
 */
package app.artist3;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArtistEmitContinuation extends ContinuationImpl {

    public Object result;
    public final DispatchingFlowCollector this$0;
    public int label;

    public ArtistEmitContinuation(DispatchingFlowCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Only the sign bit is added here; the lower bits still hold the previous label value.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
