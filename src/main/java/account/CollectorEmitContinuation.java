/*
 * Resumption frame for DispatchingFlowCollector.emit that keeps only the label and the resume
 * value; when resumed it calls emit again with itself.
 */
package account;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingFlowCollector this$0;

    public CollectorEmitContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        // The given continuation belongs to the caller, which receives emit's outcome once it
        // finishes.
        super(continuation);
        this.this$0 = dispatchingFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // result takes the value, or wrapped failure, the coroutine was resumed with, for emit to
        // read.
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
