/*
 * Continuation frame for NetworkContentRepository.fetchContent. On resumption it stores the
 * result, sets the top bit of result, and re-enters fetchContent with itself so that the function
 * continues from its saved state.
 */
package network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CachedContentContinuation extends ContinuationImpl {
    public String text;
    public Object result2;
    public final NetworkContentRepository remoteSource;
    public int result;

    public CachedContentContinuation(NetworkContentRepository repository, ContinuationImpl completion) {
        super(completion);
        this.remoteSource = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.result |= Integer.MIN_VALUE;
        return NetworkContentRepository.fetchContent(this.remoteSource, null, this);
    }
}
