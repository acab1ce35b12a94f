/*
 * Holds a Store, a Logger2 and a FlowPipelineBuilder, and exposes three lazily built combined
 * flows, each from a SupplierFactory of kind 0, 1 or 2 that reads this model.
 */
package app.billing.sku;

import app.billing.Store;
import app.flow14.FlowPipelineBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LoaderModel {
    public final Store context;
    public final Logger2 owner;
    public final FlowPipelineBuilder data;
    /**
     * Field initializers run before the constructor body, but each lazy evaluates only on its
     * first getValue, after owner and data are set.
     */
    public final Lazy firstLazy = LazyKt.lazy(new SupplierFactory(this, 0));
    public final Lazy secondLazy = LazyKt.lazy(new SupplierFactory(this, 1));
    public final Lazy thirdLazy = LazyKt.lazy(new SupplierFactory(this, 2));

    public LoaderModel(Store context,
                Logger2 owner,
                FlowPipelineBuilder data
                ) {
        this.context = context;
        this.owner = owner;
        this.data = data;
    }
}
