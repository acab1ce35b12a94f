/*
 * Carries a suspended emit call of KindedFlowCollector: invokeSuspend stores the resume value in
 * result, sets the sign bit of labelBits (the flag Kotlin suspend functions use to mark a
 * resumption rather than a fresh call), then re-enters emit with a null value and this
 * continuation.
 */
package app.bucket.flow;

import app.flow2.KindedFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes a suspended emit call on the collector
public final class EmitContinuation extends ContinuationImpl {
    public final KindedFlowCollector flow;
    public int labelBits;
    public Object result;

    public EmitContinuation(KindedFlowCollector flowOperator, Continuation continuation) {
        super(continuation);
        this.flow = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
