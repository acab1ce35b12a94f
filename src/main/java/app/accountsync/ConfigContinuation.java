package app.accountsync;

import continuations.BaseContinuation;

/**
 * Resume frame for save; the null arguments don't matter because save reads its state from this
 * frame.
 */
public final class ConfigContinuation extends BaseContinuation {
    public final AccountDataRepositoryCombined owner;
    public int stateBits;
    public Object result;

    public ConfigContinuation(AccountDataRepositoryCombined owner, BaseContinuation completion) {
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
