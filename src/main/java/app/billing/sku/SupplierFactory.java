package app.billing.sku;

import app.feature.CombinedFlow;

/**
 * Combines one data flow with one flow of the owner; kind selects the pair.
 */
public final class SupplierFactory implements Lh.a_2 {
    public final int kind;
    public final LoaderModel owner;

    public SupplierFactory(LoaderModel loaderModel, int kind) {
        this.kind = kind;
        this.owner = loaderModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoaderModel loaderModel = this.owner;
                // Casts owner to EntitlementSkus, so any other ConfigValueReader fails here.
                ij.i_2[] flowArrayOf = new ij.i_2[]{loaderModel.data.primaryFlow, ((EntitlementSkus) loaderModel.owner).ownedFlow};
                return new CombinedFlow(flowArrayOf, 17);
            case 1:
                LoaderModel loaderModel2 = this.owner;
                ij.i_2[] flowArrayOf2 = new ij.i_2[]{loaderModel2.data.secondaryFlow, ((EntitlementSkus) loaderModel2.owner).subscriptionFlow};
                return new CombinedFlow(flowArrayOf2, 16);
            default:
                LoaderModel loaderModel3 = this.owner;
                // Any kind other than 0 and 1 pairs primaryFlow with trialFlow.
                ij.i_2[] flowArrayOf3 = new ij.i_2[]{loaderModel3.data.primaryFlow, ((EntitlementSkus) loaderModel3.owner).trialFlow};
                return new CombinedFlow(flowArrayOf3, 15);
        }
    }
}
