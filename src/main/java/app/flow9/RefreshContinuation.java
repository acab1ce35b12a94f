/*
 * Saved frame for resuming DefaultPreferenceStore.refresh. It keeps the resumed result, a label
 * word and the store.
 */
package app.flow9;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DefaultPreferenceStore owner;

    public RefreshContinuation(DefaultPreferenceStore defaultPreferenceStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = defaultPreferenceStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. refresh is re-entered with null and false as its first
        // two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, false, this);
    }
}
