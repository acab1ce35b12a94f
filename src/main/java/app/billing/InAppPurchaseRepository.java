/*
 * Exposes the billing client's purchases as a StateFlow shared in a given scope. Each emission
 * from the client's purchasesFlow first passes through PurchaseSummaryLogger, then through a
 * SwitchingFlow of kind 1. stateIn then starts collecting eagerly. The client flow's current value
 * seeds it, so purchasesState holds a value before the first emission arrives.
 */
package app.billing;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import app.lookup.SwitchingFlow;

import app.settings7.Logger;

import app.ui3.Battery;

import kotlinx.coroutines.CoroutineScope;

import purchases.BillingClient;

public final class InAppPurchaseRepository implements Store {

    public static final Logger tag;
    public final BillingClient billingClient;
    public final StateFlow purchasesState;
    public final CoroutineScope scope;
    public final Battery storage;

    /**
     * The third argument is the scope that the shared state lives in. The fourth is kept in the
     * scope field and plays no part in the sharing set up here.
     */
    public InAppPurchaseRepository(BillingClient billingSubscriptionRepository, Battery preferencesStorage, CoroutineScope coroutineScope, CoroutineScope coroutineContext) {
        this.billingClient = billingSubscriptionRepository;
        this.storage = preferencesStorage;
        this.scope = coroutineContext;
        StateFlow purchases = billingSubscriptionRepository.purchasesFlow();
        PurchaseSummaryLogger purchaseSummaryLogger = new PurchaseSummaryLogger(2, null);
        Flow loggedPurchases = FlowKt.onEach(purchases, purchaseSummaryLogger);
        SwitchingFlow switchingFlow = new SwitchingFlow(loggedPurchases, 1);
        SharingStarted started = SharingStarted.Companion.getEagerly();
        Object value = billingSubscriptionRepository.purchasesFlow().getValue();
        purchasesState = FlowKt.stateIn(switchingFlow, coroutineScope, started, value);
    }

    static {
        Logger logger = new Logger(6, "[Billing] [InAppPurchaseRepositoryDefault]", false);
        tag = logger;
    }
}
