/*
 * Continuation frame that resumes AccountDataRepositoryCombined.save: invokeSuspend stores the
 * incoming result, sets bit 31 of stateBits and calls save again with ten nulls, false and itself
 * as the continuation.
 */
package app.accountsync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public final AccountDataRepositoryCombined owner;
    public int stateBits;
    public Object result;

    public ConfigContinuation(AccountDataRepositoryCombined owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.save(null, null, null, null, null, null, null, null, null, null, false, this);
    }
}
