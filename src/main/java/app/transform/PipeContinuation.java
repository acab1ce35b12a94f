/*
 * Resumption frame for a suspended NavViewModel.emit call, holding the view model it returns to.
 */
package app.transform;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PipeContinuation extends ContinuationImpl {
    public final NavViewModel owner;
    public Object result;
    public int label;

    public PipeContinuation(NavViewModel navViewModel, Continuation continuation) {
        super(continuation);
        this.owner = navViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value stays in result, then emit is re-entered with a null value and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
