/*
 * Continuation frame for FeedMapper.emit. It records the resume result and label, then re-enters
 * emit with itself so the mapper's suspended emit continues from where it left off.
 */
package app.feed.mapping;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateCollector extends ContinuationImpl {
    public final FeedMapper collector;
    public int label;
    public Object result;

    public StateCollector(FeedMapper feedMapper, Continuation completion) {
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
