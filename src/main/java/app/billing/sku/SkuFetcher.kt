package app.billing.sku

import app.serialization.BillingSkuSpec
import app.serialization.BillingSku as ProductDetails
import kotlinx.coroutines.flow.FlowCollector
import purchases.BillingSuccess

/** Fetches one sku and emits mapped details or null when unavailable.
 - parameters:
 - skus: sku source services
 - product: sku spec to query
 - mapper: mapper from product details to output
 - returns: none
 - failure: emits null when query fails; emits nothing when no details are returned
 */
internal suspend inline fun <T> FlowCollector<T?>.fetchSku(
    skus: EntitlementSkus,
    product: BillingSkuSpec,
    crossinline mapper: (ProductDetails) -> T
) {
    // The query asks for exactly one product id.
    val result = skus.billingClient.queryProducts(listOf(product.productId))
    when (result) {
        is BillingSuccess -> {
            // Only the first returned product is used; an empty success list emits nothing at all.
            val details = result.products.firstOrNull()
            if (details != null) {
                val spec = BillingSkuSpec(details.productId)
                // This logs the requested spec next to the returned product's spec.
                EntitlementSkus.defaultTag.fail("$product $spec")
                // A null value is emitted only for a non-success result, never for an empty one.
                emit(mapper(details))
            }
        }
        else -> emit(null)
    }
}
