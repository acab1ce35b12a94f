/*
 * Resume frame for DefaultPreferenceStore.load that keeps the result and label and re-enters load
 * with itself.
 */
package app.flow9;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationK extends ContinuationImpl {
    public Object result;
    public int label;
    public final DefaultPreferenceStore repository;

    public RepositoryContinuationK(DefaultPreferenceStore repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, so load reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, false, this);
    }
}
