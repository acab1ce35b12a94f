/*
 * Resumption frame for NetworkContentDownloader.fetchContent, keeping the owner plus key, value
 * and the resumed result across the suspension.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public final NetworkContentDownloader owner;
    public String key;
    public Object value;
    public Object result;
    public int stateBits;

    public RepositoryContinuation(NetworkContentDownloader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells fetchContent that this frame is being resumed rather than freshly
        // passed in.
        this.stateBits |= Integer.MIN_VALUE;
        return NetworkContentDownloader.fetchContent(this.owner, null, this);
    }
}
