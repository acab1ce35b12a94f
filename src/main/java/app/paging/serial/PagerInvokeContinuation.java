/*
 * Resume frame for Pager.invoke. invokeSuspend keeps the result, marks label with
 * Integer.MIN_VALUE and calls owner.invoke(null, this), so the pager carries on from its saved
 * point.
 */
package app.paging.serial;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagerInvokeContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final Pager owner;

    public PagerInvokeContinuation(Pager pager, ContinuationImpl completion) {
        super(completion);
        this.owner = pager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
