package purchases;

import app.feature.tabs.BillingPurchaseRevenueCat;
import app.feature.tabs.BillingPurchases;
import app.serialization.BillingProductId;
import app.serialization.BillingSkuSpec;
import app.ui3.UiControllerAndroid;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stand-in, not the store: the store's billing client (Google Play Billing, which has no store to
 * reach here) as the DI serves it at {@link BillingClient}. Billing answers unpaid: the store has
 * no purchases, a product query finds nothing and a purchase flow buys nothing; both answer
 * {@link #UNAVAILABLE}. Only a test's own call to {@link #expire} records a (lapsed) subscription.
 */
public final class StoreBillingClient implements BillingClient {
    /** The answer of a query or purchase flow when there is no store to reach. */
    public static final Object UNAVAILABLE = new Object() {
        @Override
        public String toString() {
            return "StoreBillingClient.UNAVAILABLE";
        }
    };

    private final MutableStateFlow<BillingPurchases> purchases = StateFlowKt.MutableStateFlow(BillingPurchases.EMPTY);

    @Override
    public Object queryProducts(List<? extends BillingProductId> productIds, Continuation<Object> continuation) {
        return UNAVAILABLE;
    }

    @Override
    public StateFlow<BillingPurchases> purchasesFlow() {
        return purchases;
    }

    @Override
    public Object launch(UiControllerAndroid activity, BillingSkuSpec spec, boolean allowSkip, Continuation<Object> continuation) {
        return UNAVAILABLE;
    }

    /** Records {@code purchase} as the store's one inactive purchase: a subscription that has expired (a test's call). */
    public void expire(BillingPurchaseRevenueCat purchase) {
        purchases.setValue(new BillingPurchases(Collections.emptyList(), Collections.emptyList(), Collections.singletonList(purchase)));
    }
}
