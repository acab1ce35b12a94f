package app.billing.sku

import app.serialization.BillingSkuSpec
import app.serialization.BillingSku as ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Builds a flow that queries one sku and emits its mapped details.
 - parameters:
 - skus: sku source services
 - product: sku spec to query
 - mapper: maps product details to output type
 - returns: sku update flow
 - failure: emits null when the query fails
 */
internal fun <T> skuFlow(
    skus: EntitlementSkus,
    product: BillingSkuSpec,
    mapper: (ProductDetails) -> T
): Flow<T?> =
flow { fetchSku(skus, product, mapper) }
