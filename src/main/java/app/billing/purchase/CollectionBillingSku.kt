package app.billing.purchase

import app.content.id.CollectionId
import app.serialization.BillingSku

/**
 * A collection's purchasable product: the collection id with the billing SKU that unlocks it (built
 * as `CollectionBillingSku(plan.collectionId, product)` from a purchase query; readers match on
 * `billingSku.productId`).
 */
data class CollectionBillingSku(
    val collectionId: CollectionId,
    val billingSku: BillingSku,
)
