/*
 * Continuation object used when SwitchingCollector.emit suspends. When resumed it stores the
 * result, flags its label and calls emit with itself, letting emit continue from the saved point
 * rather than restart.
 */
package app.feed.mapping;

import app.flow9.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapshotEmitter extends ContinuationImpl {
    public final SwitchingCollector collector;
    public int label;
    public Object result;

    public SnapshotEmitter(SwitchingCollector switchingCollector, Continuation completion) {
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
