/*
 * Describes an annual subscription offer with yearly, monthly and optional discount price labels;
 * primary is its SKU and secondary a spec built from that SKU's product id.
 */
package app.billing.purchase

import app.serialization.BillingSku
import app.serialization.BillingSkuSpec

data class SubscriptionUnlimitedAnnual(
    val billingSku: BillingSku,
    val pricePerYearLabel: String,
    val pricePerMonthLabel: String,
    val annualDiscountLabel: String? = null
) : PipelineProvider {
    override val primary: BillingSku
        get() = billingSku

    override val secondary: BillingSkuSpec
        get() = BillingSkuSpec(productId = primary.productId)
}
