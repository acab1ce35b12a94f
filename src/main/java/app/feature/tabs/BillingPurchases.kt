/*
 * Groups purchases into verified, unverified and inactive lists, and each list may be null.
 * Equality, hashing and toString cover all three lists.
 */
package app.feature.tabs

import app.feature.tabs.BillingPurchaseRevenueCat as BillingPurchase

class BillingPurchases(
    @JvmField val verifiedPurchases: List<BillingPurchase>?,
    @JvmField val unverifiedPurchases: List<BillingPurchase>?,
    val inactivePurchases: List<BillingPurchase>?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is BillingPurchases) {
            return false
        } else if (verifiedPurchases != other.verifiedPurchases) {
            return false
        } else if (unverifiedPurchases != other.unverifiedPurchases) {
            return false
        } else if (inactivePurchases != other.inactivePurchases) {
            return false
        }

        return true
    }

    /**
     * A null list contributes 0 here while an empty list hashes as 1, so null and empty lists
     * differ in both hashCode and equals.
     */
    override fun hashCode(): Int = ((verifiedPurchases.hashCode() * 31 + unverifiedPurchases.hashCode()) * 31 + inactivePurchases.hashCode())

    override fun toString(): String = "BillingPurchases(verifiedPurchases=$verifiedPurchases, unverifiedPurchases=$unverifiedPurchases, inactivePurchases=$inactivePurchases)"

    companion object {
        /**
         * EMPTY uses empty lists rather than null, so an instance whose lists are null does not
         * equal EMPTY.
         */
        @JvmField val EMPTY: BillingPurchases =
            BillingPurchases(verifiedPurchases = emptyList(), unverifiedPurchases = emptyList(), inactivePurchases = emptyList())
    }
}
