/*
 * Resumption frame for UserProfileSyncer.createOrUpdateProfile that keeps an Object in L$0, a
 * Resource in L$1 and Credentials in L$2 across a suspension.
 */
package account;

import app.adapt.Resource;

import credentials.Credentials;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateAccountContinuation extends ContinuationImpl {
    public Object L$0;
    public Resource L$1;
    public Credentials L$2;
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public ValidateAccountContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit after storing the resume value, then re-enters
        // createOrUpdateProfile with this frame so it continues from the saved state.
        this.label |= 0x80000000;
        return this.this$0.createOrUpdateProfile(null, null, this);
    }
}
