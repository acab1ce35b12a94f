package app.billing;

import app.flow12.B0_2;
import app.flow12.l0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;
import app.flow12.v0_2;
import app.flow12.v_2;

import app.lookup.SwitchingFlow;

import app.settings7.Logger;

import app.ui3.Battery;

import fj.E_2;

import purchases.BillingClient;

/**
 * Holds purchases as state, with every emission passed through PurchaseSummaryLogger first.
 */
public final class InAppPurchaseRepository extends Store {

    public static final Logger tag;
    public final BillingClient billingClient;
    public final l0_2 purchasesState;
    public final E_2 scope;
    public final Battery storage;

    public InAppPurchaseRepository(BillingClient billingSubscriptionRepository, Battery preferencesStorage, E_2 coroutineScope, E_2 coroutineContext) {
        this.billingClient = billingSubscriptionRepository;
        this.storage = preferencesStorage;
        // The second scope is kept as a field, but the state below is shared in the first one.
        this.scope = coroutineContext;
        B0_2 purchases = billingSubscriptionRepository.purchasesFlow();
        PurchaseSummaryLogger purchaseSummaryLogger = new PurchaseSummaryLogger(2, null);
        v_2 loggedPurchases = new v_2(purchases, purchaseSummaryLogger, 4);
        SwitchingFlow switchingFlow = new SwitchingFlow(loggedPurchases, 1);
        v0_2 started = t0_2.a;
        // Seeding with the client's current value lets readers see purchases before the shared
        // flow has emitted.
        Object value = billingSubscriptionRepository.purchasesFlow().getValue();
        purchasesState = q0_2.A(switchingFlow, coroutineScope, started, value);
    }

    static {
        Logger logger = new Logger(6, "[Billing] [InAppPurchaseRepositoryDefault]", false);
        tag = logger;
    }
}
