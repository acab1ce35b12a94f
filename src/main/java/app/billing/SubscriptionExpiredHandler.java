package app.billing;

import app.identity.PreferenceStore;

import app.screen.ScreenPresenter;

import app.settings7.Logger;

import app.ui.screen.ScreenComposables;

import app.feature.tabs.BillingPurchases;
import app.reward.error.SubscriptionExpired;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

import purchases.BillingClient;

/**
 * Watches the purchases flow from construction onward, so instances must be built inside a live
 * coroutine scope.
 */
public final class SubscriptionExpiredHandler implements ConfigValueReader {

    public static final Logger tag;
    public final PreferenceStore analytics;
    public final BillingClient billingClient;
    public boolean expired;
    public final ScreenPresenter logger;
    public final CoroutineScope scope;

    public SubscriptionExpiredHandler(PreferenceStore eventSender, BillingClient billingSubscriptionRepository, ScreenPresenter screenPresenter, CoroutineScope coroutineScope) {
        this.analytics = eventSender;
        this.billingClient = billingSubscriptionRepository;
        this.logger = screenPresenter;
        this.scope = coroutineScope;
        // Collection starts in the constructor; the scope passed in bounds how long it runs.
        ScreenComposables.launchCollect(billingSubscriptionRepository.purchasesFlow(), coroutineScope, (FlowCollector) (value, continuation) -> {
            // app.flow3.SwitchCollector kind 1 (R8-merged, out), written in place: the check runs in
            // the handler's own scope, so emit returns without waiting for it; the value is ignored.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, frame) -> {
                checkSubscription();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * The check the collector runs on each purchases update (its body is not in the tree; the
     * plainest reading of the handler's name and fields): once the store's purchases hold an
     * inactive (expired) purchase and no verified one, the subscription-expired screen is shown,
     * once.
     */
    public final void checkSubscription() {
        BillingPurchases purchases = billingClient.purchasesFlow().getValue();
        if (expired || purchases == null) {
            return;
        }
        boolean active = purchases.verifiedPurchases != null && !purchases.verifiedPurchases.isEmpty();
        if (!active && purchases.getInactivePurchases() != null && !purchases.getInactivePurchases().isEmpty()) {
            expired = true;
            logger.showError(SubscriptionExpired.INSTANCE);
        }
    }

    static {
        int shift = 7 << 6;
        tag = new Logger(6, "[BillingSubscriptionExpiredHandler]", false);
    }
}
