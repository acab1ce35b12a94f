package purchases

import app.serialization.BillingProductId

/**
 * The store's billing client as the DI serves it (the store's client, or `TestBillingClient` in
 * test mode); `app.billing.sku.EntitlementSkus` asks it for the details of its subscription skus.
 */
interface BillingClient {
    /**
     * The store's details of [productIds]: a [BillingSuccess] with the products it found, or
     * another result when the query fails.
     */
    suspend fun queryProducts(productIds: List<BillingProductId>): Any
}
