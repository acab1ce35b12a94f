/*
 * Saved state for a suspended SwitchingCollector.emit call. On resumption it records the incoming
 * result, flags its label and hands itself back to emit so the suspended call carries on where it
 * stopped.
 */
package app.feed.mapping;

import app.flow9.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedEmitter extends ContinuationImpl {
    public final SwitchingCollector collector;
    public int label;
    public Object result;

    public SharedEmitter(SwitchingCollector switchingCollector, Continuation completion) {
        super(completion);
        this.collector = switchingCollector;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
