/*
 * Saved state for a suspended collect on a ChannelFlow: on resume it records the result, sets
 * label's top bit and calls collect again with itself as the continuation.
 */
package app.flow12;

import coroutines.Continuation2;
import internal.ContinuationImpl;

public final class ShareCollectContinuation extends ContinuationImpl {
    public ChannelFlow p;
    public FlowCollector flowCollector;
    public int label;
    public Object result;
    public final ChannelFlow source;

    public ShareCollectContinuation(ChannelFlow source, Continuation2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        return source.collect(null, this);
    }
}
