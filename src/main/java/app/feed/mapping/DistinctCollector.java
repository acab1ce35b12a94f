/*
 * Continuation frame for a suspended FeedMapper.emit call. It keeps the resume result and state
 * label, and on resumption re-enters emit with itself so emit continues from the saved label.
 */
package app.feed.mapping;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DistinctCollector extends ContinuationImpl {
    public final FeedMapper collector;
    public int label;
    public Object result;

    public DistinctCollector(FeedMapper feedMapper, Continuation completion) {
        super(completion);
        this.collector = feedMapper;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
