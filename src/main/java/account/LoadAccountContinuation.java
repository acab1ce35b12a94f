/*
 * Resumption frame for UserProfileSyncer.syncIfNeeded, keeping the syncer in L$0 and a Resource in
 * L$1 across a suspension.
 */
package account;

import app.adapt.Resource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAccountContinuation extends ContinuationImpl {
    public UserProfileSyncer L$0;
    public Resource L$1;
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public LoadAccountContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit after storing the resume value, then syncIfNeeded is entered again
        // with this frame to pick up where it stopped.
        this.label |= 0x80000000;
        return this.this$0.syncIfNeeded(this);
    }
}
