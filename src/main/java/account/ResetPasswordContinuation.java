/*
 * Resumption frame for UserProfileSyncer.authenticate that keeps the syncer in L$0, Credentials in
 * L$1 and a Resource in L$2 across a suspension.
 */
package account;

import app.adapt.Resource;

import credentials.Credentials;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetPasswordContinuation extends ContinuationImpl {
    public UserProfileSyncer L$0;
    public Credentials L$1;
    public Resource L$2;
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public ResetPasswordContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resume value and flags label's top bit, then re-enters authenticate with this
        // frame so it continues from the saved label.
        this.label |= 0x80000000;
        return this.this$0.authenticate(null, null, this);
    }
}
