/*
 * Resumption frame for DispatchingFlowCollector.emit that stores only the resume value and label,
 * then calls emit again with itself when the coroutine continues.
 */
package account;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingFlowCollector this$0;

    public ForwardEmitContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        // The continuation passed in is the caller's and is completed with emit's result.
        super(continuation);
        this.this$0 = dispatchingFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing 0x80000000 into label happens before emit is re-entered with this frame.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
