/*
 * Resumption frame for KindedFlowCollector.emit that holds only the resume value and the label; no
 * other values are saved across the suspension.
 */
package account;

import app.flow2.KindedFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KindedEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KindedFlowCollector this$0;

    public KindedEmitContinuation(KindedFlowCollector kindedFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = kindedFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on label before emit is called again with this object, which
        // continues from the recorded label and result.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
