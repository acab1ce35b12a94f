/*
 * Resume point for the static SearchQueryManager.searchAll, which gets the stored manager back as
 * its first argument.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class SearchAllContinuation extends ContinuationImpl
{
    public Object first;
    public Object second;
    public Object third;
    public Object element;
    
    public int stateBits;
    public Object result;
    public Object query;
    public List list;
    public Object value;
    public List items;
    
    public final SearchQueryManager manager;

    public SearchAllContinuation(final SearchQueryManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        // Only result and stateBits change here, and the other public fields keep their values.
        // searchAll is re-entered with null for its two middle arguments.
        return SearchQueryManager.searchAll(this.manager, null, null, (ContinuationImpl)this);
    }
}
