/*
 * Resumption frame for UserProfileSyncer.signOutAndClear that saves nothing besides the resume
 * value and the label.
 */
package account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignOutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public SignOutContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is ORed into label before signOutAndClear is re-entered with this frame.
        this.label |= 0x80000000;
        return this.this$0.signOutAndClear(this);
    }
}
