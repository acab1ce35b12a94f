/*
 * Continuation for ChannelSource.select. When resumed, it stores the result, flags its label and
 * calls select again with itself.
 */
package coroutines.channels.internal;

import continuation.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public ChannelSource source;
    public Object result;
    public int label;
    public final ChannelSource owner;

    public ContinuationWrapper(ChannelSource owner, ContinuationImpl channelContinuation) {
        super(channelContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit makes the label negative, so 1 becomes -2147483647, and the lower bits are
        // kept for select.
        this.label |= Integer.MIN_VALUE;
        return this.owner.select(this);
    }
}
