/*
 * Continuation frame for SwitchingCollector.emit. It stores the resumed result and re-enters emit
 * with itself, so the suspended emission continues where it stopped.
 */
package app.feed;

import action.search.loader.SwitchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedCollector extends ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector this$0;

    public FeedCollector(SwitchingCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this frame as already in use, so emit reuses it instead of
        // allocating a new one. emit is re-entered with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
