/*
 * Resumption frame for UserProfileSyncer.computeUserStatus, saving a Resource in L$0 across a
 * suspension.
 */
package account;

import app.adapt.Resource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveAccountContinuation extends ContinuationImpl {
    public Resource L$0;
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public ResolveAccountContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // computeUserStatus is static, so the owning syncer is passed explicitly alongside this
        // frame after label's top bit is set.
        return UserProfileSyncer.computeUserStatus(this.this$0, null, this);
    }
}
