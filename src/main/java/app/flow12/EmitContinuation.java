/*
 * Saved state for a suspended emit on a KindedFlowCollector: on resume it records the result, sets
 * label's top bit and calls emit again with itself as the continuation.
 */
package app.flow12;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow2.KindedFlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public KindedFlowCollector p;
    public int label;
    public Object result;
    public final KindedFlowCollector source;

    public EmitContinuation(KindedFlowCollector source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= 0x80000000;
        // The value argument is null, so the resumed emit depends on what this object holds.
        return source.emit(null, this);
    }
}
