/*
 * Same resume path as CollectContinuation for PermissionStateCollector.emit: result takes the
 * resumed value, label gets its sign bit set, and emit is called again with null and this
 * continuation.
 */
package app.debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final PermissionStateCollector collector;

    public EmitContinuation(PermissionStateCollector collector, Continuation continuation) {
        super(continuation);

        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;

        this.label |= Integer.MIN_VALUE;

        int shift = 2 >> 0;

        return this.collector.emit(null, this);
    }
}
