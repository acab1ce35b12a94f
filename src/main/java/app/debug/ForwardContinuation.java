/*
 * Continuation that re-enters SwitchingCollector.emit with a null value and itself after storing
 * the resumed value in result. label keeps its low bits and gains the sign bit, so 0 becomes
 * Integer.MIN_VALUE.
 */
package app.debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import action.search.loader.SwitchingCollector;

public final class ForwardContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final SwitchingCollector collector;

    public ForwardContinuation(SwitchingCollector collector, Continuation continuation) {
        super(continuation);

        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        this.label |= Integer.MIN_VALUE;

        return this.collector.emit(null, this);
    }
}
