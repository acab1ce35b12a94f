package app.billing.sku;

import app.flow12.G_2;

import java.util.List;

/**
 * Besides the emit state, it keeps the cache and the items list while a collect is suspended.
 */
public final class CollectContinuation extends Dh.c_2 {
    public ij.j_2 cache;
    public Object result;
    public int label;
    public List items;
    public final G_2 emitter;

    public CollectContinuation(G_2 switchingFlowCollector, Bh.d_2 continuation) {
        super(continuation);
        this.emitter = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit flags a resumed frame, so emit continues from here.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
