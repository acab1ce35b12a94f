/*
 * Holds the suspended state of FeedMapper.emit: the result it is resumed with and its label.
 * invokeSuspend feeds itself back into emit so that emit resumes from the stored label.
 */
package app.feed.mapping;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapperContinuation extends ContinuationImpl {
    public final FeedMapper collector;
    public int label;
    public Object result;

    public MapperContinuation(FeedMapper feedMapper, Continuation completion) {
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
