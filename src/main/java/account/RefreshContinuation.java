/*
 * Resumption frame for UserProfileSyncer.linkCredentials that saves no values besides the resume
 * value and the label.
 */
package account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public RefreshContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs the top bit into label and hands this frame back to linkCredentials to resume.
        this.label |= 0x80000000;
        return this.this$0.linkCredentials(null, this);
    }
}
