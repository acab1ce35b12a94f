package app.billing.sku

import app.billing.purchase.SubscriptionStandardMonthly
import app.billing.purchase.SubscriptionUnlimitedAnnual
import app.billing.purchase.SubscriptionUnlimitedMonthly
import app.serialization.BillingSku as ProductDetails
import app.ui.util.Formatter as TextFormat

/** Maps annual sku details into a model with the yearly price text and the price per month.
 - parameters:
 - skus: sku source services
 - monthly: current monthly subscription details
 - returns: mapper
 - failure: none
 */
internal fun annualSkuMapper(
    skus: EntitlementSkus,
    monthly: SubscriptionUnlimitedMonthly?
): (ProductDetails) -> SubscriptionUnlimitedAnnual = { annualBillingSku ->
    val pp = TextFormat.format(
        skus.store.getString("plusPricePerYear"),
        annualBillingSku.priceLocalized
    )
    // Yearly amount spread over twelve months, rounded to two decimals.
    val amount = Rounding.round(annualBillingSku.priceNumerical / 12.0f, 2).toString()
    val mp = skus.store.formatPlusPrice(annualBillingSku.priceCurrencyCode + amount)
    SubscriptionUnlimitedAnnual(
        billingSku = annualBillingSku,
        pricePerYearLabel = pp,
        pricePerMonthLabel = mp
    )
}

/** Maps monthly sku details into an unlimited monthly model.
 - parameters: skus: sku source services
 - returns: mapper
 - failure: none
 */
internal fun unlimitedMonthlySkuMapper(
    skus: EntitlementSkus
): (ProductDetails) -> SubscriptionUnlimitedMonthly = { details ->
    SubscriptionUnlimitedMonthly(
        billingSku = details,
        pricePerMonthLabel = skus.store.formatPlusPrice(details.priceLocalized)
    )
}

/** Maps monthly sku details into a standard monthly model.
 - parameters: skus: sku source services
 - returns: mapper
 - failure: none
 */
internal fun standardMonthlySkuMapper(
    skus: EntitlementSkus
): (ProductDetails) -> SubscriptionStandardMonthly = { details ->
    SubscriptionStandardMonthly(
        billingSku = details,
        pricePerMonthLabel = skus.store.formatPlusPrice(details.priceLocalized)
    )
}
