package purchases

import app.feature.tabs.BillingPurchases
import app.serialization.BillingProductId
import app.serialization.BillingSkuSpec
import app.ui3.UiControllerAndroid
import downloads.DownloadManager
import kotlinx.coroutines.flow.StateFlow

/**
 * The store's billing client as the DI serves it (the store's client, or `TestBillingClient` in
 * test mode); `app.billing.sku.EntitlementSkus` asks it for the details of its subscription skus.
 * The DI hands it to the root navigator as its [DownloadManager] (DefinitionFactory2's else kind).
 */
interface BillingClient : DownloadManager {
    /**
     * The store's details of [productIds]: a [BillingSuccess] with the products it found, or
     * another result when the query fails.
     */
    suspend fun queryProducts(productIds: List<BillingProductId>): Any

    /** The store's purchases as state (`InAppPurchaseRepository`): null until the store has answered. */
    fun purchasesFlow(): StateFlow<BillingPurchases?>

    /**
     * Starts the store's purchase flow of [spec] on [activity] (`ActivityLaunchCoroutine`);
     * [allowSkip] is handed on from the click. Answers the store's result.
     */
    suspend fun launch(activity: UiControllerAndroid, spec: BillingSkuSpec, allowSkip: Boolean): Any?
}
