/*
 * Continuation frame that resumes FilterSync.refresh by storing the delivered result, setting bit
 * 31 of stateBits and calling refresh with itself. The repository field is a separate, mutable
 * reference.
 */
package app.accountsync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefetchContinuation extends ContinuationImpl {
    public final FilterSync owner;
    public int stateBits;
    public Object result;
    public FilterSync repository;

    public PrefetchContinuation(FilterSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.refresh(this);
    }
}
