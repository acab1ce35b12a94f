/*
 * Resume frame for a suspended DispatchingFlowCollector.emit call. It records the resume value in
 * result and calls emit again with a null value and itself.
 */
package app.dataconsent;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {

    public Object result;
    public final DispatchingFlowCollector this$0;
    public int label;

    public CollectContinuation(DispatchingFlowCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Adds the sign bit to label; the lower bits keep the earlier label value.
        this.label = i | Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
