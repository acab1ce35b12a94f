package app.billing;

import app.identity.PreferenceStore;

import app.screen.ScreenPresenter;

import app.settings7.Logger;

import app.ui.screen.ScreenComposables;

import fj.E_2;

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
    public final E_2 scope;

    public SubscriptionExpiredHandler(PreferenceStore eventSender, BillingClient billingSubscriptionRepository, ScreenPresenter screenPresenter, E_2 coroutineScope) {
        this.analytics = eventSender;
        this.billingClient = billingSubscriptionRepository;
        this.logger = screenPresenter;
        this.scope = coroutineScope;
        // Collection starts in the constructor; the scope passed in bounds how long it runs.
        ScreenComposables.launchCollect(billingSubscriptionRepository.purchasesFlow(), coroutineScope, new app.flow3.SwitchCollector(this, 1));
    }

    static {
        int shift = 7 << 6;
        tag = new Logger(6, "[BillingSubscriptionExpiredHandler]", false);
    }
}
