/*
 * Resumption frame for SuspendFunction.invoke, keeping a MutableStateFlow in L$0 and a
 * UserProfileSyncer in L$1 across a suspension.
 */
package account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuspendCollectContinuation extends ContinuationImpl {
    public MutableStateFlow L$0;
    public UserProfileSyncer L$1;
    public Object result;
    public int label;
    public final SuspendFunction this$0;

    public SuspendCollectContinuation(SuspendFunction suspendFunction, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendFunction;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After recording the resume value and setting label's top bit, invoke on the owning
        // SuspendFunction continues with this frame.
        this.label |= 0x80000000;
        return this.this$0.invoke(this);
    }
}
