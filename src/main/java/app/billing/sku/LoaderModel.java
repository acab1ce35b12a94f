package app.billing.sku;

import app.billing.Store;
import app.flow14.FlowPipelineBuilder;

import ki.D_2;

import xh.q_2;

public final class LoaderModel {
    public final Store context;
    public final ConfigValueReader owner;
    public final FlowPipelineBuilder data;
    /**
     * Each combined flow is built only on its first use, after the constructor has set data and
     * owner.
     */
    public final q_2 firstLazy = D_2.o(new SupplierFactory(this, 0));
    public final q_2 secondLazy = D_2.o(new SupplierFactory(this, 1));
    public final q_2 thirdLazy = D_2.o(new SupplierFactory(this, 2));

    public LoaderModel(Store context,
                ConfigValueReader owner,
                FlowPipelineBuilder data
                ) {
        this.context = context;
        this.owner = owner;
        this.data = data;
    }
}
