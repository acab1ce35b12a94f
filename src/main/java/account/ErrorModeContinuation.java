/*
 * Resumption frame for UserProfileSyncer.signIn, keeping a syncer reference in L$0 and an Enum in
 * L$1 across a suspension.
 */
package account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorModeContinuation extends ContinuationImpl {
    public UserProfileSyncer L$0;
    public Enum L$1;
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public ErrorModeContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the resume value and flags label's top bit, then signIn resumes with this frame
        // as its continuation.
        this.label |= 0x80000000;
        return this.this$0.signIn(null, this);
    }
}
