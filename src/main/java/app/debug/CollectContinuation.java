/*
 * Continuation for PermissionStateCollector.emit: invokeSuspend keeps the resumed value in result,
 * sets the top bit of label, and calls emit again with a null value and this continuation.
 */
package app.debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final PermissionStateCollector collector;

    public CollectContinuation(PermissionStateCollector collector, Continuation continuation) {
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
