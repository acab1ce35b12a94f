/*
 * Continuation that holds the suspended state of DispatchingFlowCollector.emit and resumes that
 * call when the awaited result arrives.
 */
package action.image.bucket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.collapsingtoolbar.DispatchingFlowCollector;

public final class BelnoLinContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingFlowCollector owner;

    public BelnoLinContinuation(DispatchingFlowCollector dispatchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = dispatchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption, so emit can reuse this object instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
