/*
 * Holds a suspended SwitchingCollector emit; resuming saves the value in result, marks label and
 * hands this frame back to emit.
 */
package app.billing.sku;

import app.flow9.SwitchingCollector;

public final class CollectRContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingCollector emitter;

    public CollectRContinuation(SwitchingCollector switchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set and low bits kept, so 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
