/*
 * Holds a billing SKU spec with its collection; Java sees the spec as a plain field.
 */
package app.billing.purchase

import app.content.id.CollectionId
import app.serialization.BillingSkuSpec

data class CollectionBillingSkuSpec(
    val collectionId: CollectionId,
    @JvmField val billingSkuSpec: BillingSkuSpec
)
