/*
 * Builds the flow behind each LoaderModel lazy. Kind 0 combines upgradeAnySubscriptions with
 * ownedFlow, kind 1 combines upgradeAnnualSubscription with subscriptionFlow, and any other kind
 * combines upgradeAnySubscriptions with trialFlow, each through FlowKt.combine with a new
 * PlanGate.
 */
package app.billing.sku;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SupplierFactory implements kotlin.jvm.functions.Function0 {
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
                // owner is cast to EntitlementSkus, so a LoaderModel built with another Logger2
                // fails here with ClassCastException on first lazy read.
                Flow[] flowArrayOf = new Flow[]{loaderModel.data.upgradeAnySubscriptions, ((EntitlementSkus) loaderModel.owner).ownedFlow};
                return FlowKt.combine(flowArrayOf[0], flowArrayOf[1], new PlanGate());
            case 1:
                LoaderModel loaderModel2 = this.owner;
                Flow[] flowArrayOf2 = new Flow[]{loaderModel2.data.upgradeAnnualSubscription, ((EntitlementSkus) loaderModel2.owner).subscriptionFlow};
                return FlowKt.combine(flowArrayOf2[0], flowArrayOf2[1], new PlanGate());
            // Kind 2 and any unlisted kind reach this branch.
            default:
                LoaderModel loaderModel3 = this.owner;
                Flow[] flowArrayOf3 = new Flow[]{loaderModel3.data.upgradeAnySubscriptions, ((EntitlementSkus) loaderModel3.owner).trialFlow};
                return FlowKt.combine(flowArrayOf3[0], flowArrayOf3[1], new PlanGate());
        }
    }
}
