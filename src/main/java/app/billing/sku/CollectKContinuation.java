package app.billing.sku;

import app.flow9.SwitchingCollector;

/**
 * Holds the suspended state of one emit on the switching collector.
 */
public final class CollectKContinuation extends Dh.c_2 {
    public Object result;
    public int label;
    public final SwitchingCollector emitter;

    public CollectKContinuation(SwitchingCollector switchingCollector, Bh.d_2 continuation) {
        super(continuation);
        this.emitter = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed frame for emit.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
