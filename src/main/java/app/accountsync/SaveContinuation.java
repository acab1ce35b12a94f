/*
 * Continuation frame that resumes FilterSync.save: invokeSuspend stores the result, sets bit 31 of
 * stateBits and calls save with ten nulls, false and itself. Its public fields hold five general
 * objects, three more saved objects and one saved Boolean.
 */
package app.accountsync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public final FilterSync owner;
    public int stateBits;
    public Object result;
    public FilterSync repository;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object savedA;
    public Boolean savedFlag;
    public Object savedB;
    public Object savedC;

    public SaveContinuation(FilterSync owner, ContinuationImpl completion) {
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
