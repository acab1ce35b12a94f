/*
 * Resumption frame for UserProfileSyncer.signInWithProvider that keeps an Object in L$0, an
 * AuthProvider in L$1 and a Mutex in L$2 across a suspension.
 */
package account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class SignInContinuation extends ContinuationImpl {
    public Object L$0;
    public AuthProvider L$1;
    public Mutex L$2;
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public SignInContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit and then calls signInWithProvider again with this frame so the
        // saved values are restored.
        this.label |= 0x80000000;
        return this.this$0.signInWithProvider(null, this);
    }
}
