/*
 * Resume point for SearchQueryManager.searchAlternates on the stored manager. It has fields for
 * count, index, an iterator and several lists, none of which invokeSuspend touches.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.List;

public final class SearchAlternatesContinuation extends ContinuationImpl
{
    public int count;
    public int stateBits;
    public Object result;
    public Iterator iterator;
    public List candidates;
    public ConfigValueSource hosts;
    public List alternates;
    public List results;
    public int index;
    public final SearchQueryManager manager;

    public SearchAlternatesContinuation(final SearchQueryManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume. searchAlternates is then called with three nulls and this
        // object as its continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return manager.searchAlternates(null, null, null, (ContinuationImpl)this);
    }
}
