package app.accountsync;

import continuations.BaseContinuation;

/**
 * Resume frame for the refresh in FilterSync, holding the repository across suspension.
 */
public final class PrefetchContinuation extends BaseContinuation {
    public final FilterSync owner;
    public int stateBits;
    public Object result;
    public FilterSync repository;

    public PrefetchContinuation(FilterSync owner, BaseContinuation completion) {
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
