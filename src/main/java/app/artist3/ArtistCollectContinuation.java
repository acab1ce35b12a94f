/*
 * Resume frame for a suspended ArtistViewModel.emit call. When resumed, it stores the incoming
 * value in result and calls emit again, passing itself as the continuation.
 */
package app.artist3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArtistCollectContinuation extends ContinuationImpl {

    public Object result;
    public final ArtistViewModel this$0;
    public int label;

    public ArtistCollectContinuation(ArtistViewModel viewModel, Continuation completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Sets the sign bit and keeps the earlier label in the lower bits before handing this
        // frame back to emit.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
