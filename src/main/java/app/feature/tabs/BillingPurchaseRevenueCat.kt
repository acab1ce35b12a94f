/*
 * Holds one purchase: its BillingPurchaseIdRevenueCat id, the list of skuSpecs and a debug string.
 * Equality and hashing cover every property, and skuSpecs is compared by list equality, which
 * relies on each element's own equals.
 */
package app.feature.tabs

import app.serialization.BillingSkuSpec as BillingPurchaseSkuSpecs

class BillingPurchaseRevenueCat(
    val id: BillingPurchaseIdRevenueCat,
    @JvmField val skuSpecs: List<BillingPurchaseSkuSpecs>,
    val debugString: String,
) {

    // RevenueCat purchases are never reported as pending.
    val isPurchasePending: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is BillingPurchaseRevenueCat) {
            return false
        } else if (id != other.id) {
            return false
        } else if (skuSpecs != other.skuSpecs) {
            // isPurchasePending is a constant, so this branch never rejects anything. It keeps the
            // check alongside the other properties.
            return false
        } else if (isPurchasePending != other.isPurchasePending) {
            return false
        } else if (debugString != other.debugString) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = (((id.hashCode() * 31 + isPurchasePending.hashCode()) * 31 + skuSpecs.hashCode()) * 31 + debugString.hashCode())

    override fun toString(): String = "BillingPurchaseRevenueCat(id=$id, isPurchasePending=$isPurchasePending, skuSpecs=$skuSpecs, debugString=$debugString)"
}
