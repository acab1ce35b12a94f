/*
 * Resumption frame for UserProfileSyncer.updateLocalProfile that keeps the syncer in L$0, a
 * Resource in L$1 and Credentials in L$2 across a suspension.
 */
package account;

import app.adapt.Resource;

import credentials.Credentials;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateAccountContinuation extends ContinuationImpl {
    public UserProfileSyncer L$0;
    public Resource L$1;
    public Credentials L$2;
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public UpdateAccountContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then updateLocalProfile is called again with this frame to
        // carry on from the recorded step.
        this.label |= 0x80000000;
        return this.this$0.updateLocalProfile(null, null, this);
    }
}
