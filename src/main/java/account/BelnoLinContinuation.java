/*
 * Holds what UserProfileSyncer.deleteAccount needs to continue after a suspension: values saved in
 * L$0 and a Mutex in L$1, the resume value and the label.
 */
package account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class BelnoLinContinuation extends ContinuationImpl {
    public Object L$0;
    public Mutex L$1;
    public Object result;
    public int label;
    public final UserProfileSyncer this$0;

    public BelnoLinContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs the top bit into label, then calls deleteAccount again with this object so it
        // continues from the saved state.
        this.label |= 0x80000000;
        return this.this$0.deleteAccount(this);
    }
}
