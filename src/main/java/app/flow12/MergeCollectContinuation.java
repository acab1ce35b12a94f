/*
 * Saved state for a suspended collect on a ChannelFlow: on resume it records the result, sets
 * label's top bit and calls collect again with itself as the continuation.
 */
package app.flow12;

import coroutines.Continuation2;
import internal.ContinuationImpl;
import flows.CoroutineContext;

public final class MergeCollectContinuation extends ContinuationImpl {
    public ChannelFlow flow;
    public FlowCollector collector;
    public CoroutineContext context;
    public int label;
    public Object result;
    public final ChannelFlow source;

    public MergeCollectContinuation(ChannelFlow source, Continuation2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        // The collector argument is null, so the resumed collect relies on the flow, collector and
        // context saved here.
        return source.collect(null, this);
    }
}
