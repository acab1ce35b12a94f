/*
 * Function that builds one of two flows in the stored scope, both through q0_2.A with t0_2.a. Kind
 * 0 shares the updates of the skus' skuState. Any other kind pairs a KindedFlow over the skus'
 * lazily built state with a new ListJoiner in v_2, then shares that.
 */
package app.billing.sku;

import app.flowkit.KindedFlow;
import app.flowkit.UpdateSource;

import fj.E_2;

import app.flow12.B0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;
import app.flow12.v_2;

/**
 * 加载器工厂类
 */
public final class LoaderFactory implements Lh.a_2 {
    public final int kind;

    public final EntitlementSkus skus;

    public final E_2 scope;

    public LoaderFactory(EntitlementSkus skus, E_2 scope, int kind) {
        this.kind = kind;
        this.skus = skus;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        B0_2 state;
        UpdateSource source;
        switch (this.kind) {
            case 0:
                source = this.skus.skuState;
                return q0_2.A(source.updates, this.scope, t0_2.a, null);
            // Every kind but 0, for example 1 or 7, lands here.
            default:
                EntitlementSkus owner = this.skus;
                // Reading stateLazy computes its value on first use, so that work happens during
                // this call, not when the factory is built.
                state = (B0_2) owner.stateLazy.getValue();
                KindedFlow flowViewModel = new KindedFlow(26, state, owner);
                ListJoiner presenter = new ListJoiner(2, null);
                v_2 inputModel2 = new v_2(flowViewModel, presenter, 4);
                return q0_2.A(inputModel2, this.scope, t0_2.a, null);
        }
    }
}
