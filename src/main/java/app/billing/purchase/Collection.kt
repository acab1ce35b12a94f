/*
 * Pairs a collection id with its billing SKU as a pipeline source, and derives the secondary spec
 * from that SKU's product id alone.
 */
package app.billing.purchase

import app.content.id.CollectionId
import app.serialization.BillingSku
import app.serialization.BillingSkuSpec

data class Collection(
    val collectionId: CollectionId,
    val billingSku: BillingSku
) : PipelineSource {
    override val primary: BillingSku
        get() = billingSku

    override val secondary: BillingSkuSpec
        get() = BillingSkuSpec(productId = billingSku.productId)
}
