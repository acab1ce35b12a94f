/*
 * Resumes SwitchingCollector.emit from the action.search.loader package: the resumed value is
 * stored in result, and emit is re-entered with a null value and this continuation.
 */
package app.debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import action.search.loader.SwitchingCollector;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final SwitchingCollector collector;

    public CollectorContinuation(SwitchingCollector collector, Continuation continuation) {
        super(continuation);

        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647 and
        // the low bits survive.
        this.label |= Integer.MIN_VALUE;

        return this.collector.emit(null, this);
    }
}
