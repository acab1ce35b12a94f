/*
 * Continuation frame that resumes AccountDataRepositoryCombined.store: it records the result, sets
 * bit 31 of stateBits and calls store with a null item, false and itself.
 */
package app.accountsync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public final AccountDataRepositoryCombined owner;
    public int stateBits;
    public Object result;

    public RefreshContinuation(AccountDataRepositoryCombined owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.store(null, false, this);
    }
}
