/*
 * Describes an unlimited monthly offer with its price label; primary is its SKU and secondary a
 * spec built from that SKU's product id.
 */
package app.billing.purchase

import app.serialization.BillingSku
import app.serialization.BillingSkuSpec

data class SubscriptionUnlimitedMonthly(
    val billingSku: BillingSku,
    val pricePerMonthLabel: String
) : PipelineProvider {
    override val primary: BillingSku
        get() = billingSku

    override val secondary: BillingSkuSpec
        get() = BillingSkuSpec(productId = primary.productId)
}
