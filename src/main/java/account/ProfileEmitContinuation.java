/*
 * Resumption frame for ProfileMapper.emit, holding only the resume value and the label.
 */
package account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileMapper this$0;

    public ProfileEmitContinuation(ProfileMapper profileMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = profileMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With label's top bit set, emit is called again with this frame so it continues from the
        // recorded state.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
