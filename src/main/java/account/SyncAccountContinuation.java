/*
 * Resumption frame for UserProfileSyncer.deleteUserData, the widest here: it saves five values,
 * including a MutableStateFlow in L$1 and an AuthCollector in L$4.
 */
package account;

import auth.AuthCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SyncAccountContinuation extends ContinuationImpl {
    public int label;
    public Object L$0;
    public MutableStateFlow L$1;
    public Object L$2;
    public Object L$3;
    public AuthCollector L$4;
    public Object result;
    public final UserProfileSyncer this$0;

    public SyncAccountContinuation(UserProfileSyncer userProfileSyncer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = userProfileSyncer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label's top bit after storing the resume value, then re-enters deleteUserData with
        // this frame so it continues from the saved label.
        this.label |= 0x80000000;
        return this.this$0.deleteUserData(this);
    }
}
