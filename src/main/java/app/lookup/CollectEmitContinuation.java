/*
 * Resume point for a suspended SwitchingCollector.emit: invokeSuspend saves the resume value in
 * result and re-enters emit with itself as the continuation.
 */
package app.lookup;

import action.search.loader.SwitchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectEmitContinuation extends ContinuationImpl {
    public final SwitchingCollector collector;
    public Object result;
    public int label;

    public CollectEmitContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit flags a resumed call, and the lower bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
