/*
 * Resumption frame for UserProfileSyncer.signOut that keeps the syncer in L$0 across a suspension.
 */
package account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateProfileContinuation extends ContinuationImpl {
    public UserProfileSyncer L$0;
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public UpdateProfileContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs the top bit into label and passes this frame back into signOut so it resumes.
        this.label |= 0x80000000;
        return this.this$0.signOut(this);
    }
}
