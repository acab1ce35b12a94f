/*
 * Resume frame for a SwitchingFlowCollector emit that also has slots for a FlowCollector and a
 * List. invokeSuspend fills only result and the label flag before re-entering emit with null and
 * itself.
 */
package app.billing.sku;

import app.flow12.SwitchingFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class CollectContinuation extends ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector cache;
    public Object result;
    public int label;
    public List items;
    public final SwitchingFlowCollector emitter;

    public CollectContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.emitter = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit only: a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
