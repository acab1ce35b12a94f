/*
 * Continuation frame that resumes AccountDataRepositoryCombined.refresh: invokeSuspend records the
 * result, sets bit 31 of stateBits and calls refresh with itself. The repository field is a
 * mutable reference kept apart from the final owner.
 */
package app.accountsync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final AccountDataRepositoryCombined owner;
    public int stateBits;
    public Object result;
    public AccountDataRepositoryCombined repository;

    public FetchContinuation(AccountDataRepositoryCombined owner, ContinuationImpl completion) {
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
