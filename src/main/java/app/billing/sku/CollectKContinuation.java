/*
 * Continuation for a suspended SwitchingCollector emit; on resume it keeps the value in result,
 * flags label and calls emit with this frame.
 */
package app.billing.sku;

import app.flow9.SwitchingCollector;

public final class CollectKContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector emitter;

    public CollectKContinuation(SwitchingCollector switchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
