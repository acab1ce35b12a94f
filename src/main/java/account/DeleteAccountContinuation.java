/*
 * Resumption frame for UserProfileSyncer.signOutIfNeeded; L$0 keeps a UserProfileSyncer reference
 * across the suspension.
 */
package account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteAccountContinuation extends ContinuationImpl {
    public UserProfileSyncer L$0;
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public DeleteAccountContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the top bit of label after recording the resume value, then passes this frame back
        // into signOutIfNeeded.
        this.label |= 0x80000000;
        return this.this$0.signOutIfNeeded(this);
    }
}
