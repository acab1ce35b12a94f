/*
 * Resume frame for a MappingCollector emit: invokeSuspend stores the resumed value, flags label
 * and calls emit with null and this frame.
 */
package app.billing.sku;

import app.billing.purchase.MappingCollector;

public final class CollectOContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector model;

    public CollectOContinuation(MappingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so a label of 1 reads 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.model.emit(null, this);
    }
}
