/*
 * Identifies a purchase by a product identifier, an optional plan identifier and an original
 * purchase time stored as a Long epoch value. All three fields take part in equality, hashing and
 * toString, and serialization uses BillingPurchaseIdRevenueCatSerializer.
 */
package app.feature.tabs

import kotlinx.serialization.Serializable

@Serializable(with = BillingPurchaseIdRevenueCatSerializer::class)
class BillingPurchaseIdRevenueCat(
    val productIdentifier: String,
    val productPlanIdentifier: String?,
    val originalPurchaseDateEpoch: Long,
) : BillingPurchaseId() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is BillingPurchaseIdRevenueCat) {
            return false
        } else if (productIdentifier != other.productIdentifier) {
            return false
        } else if (productPlanIdentifier != other.productPlanIdentifier) {
            return false
        } else if (originalPurchaseDateEpoch != other.originalPurchaseDateEpoch) {
            return false
        }

        return true
    }

    /**
     * Combines the fields with the multiplier 31. A null productPlanIdentifier contributes 0
     * through Kotlin's nullable hashCode, so the result is (productIdentifier hash * 31 + 0) * 31
     * + epoch hash.
     */
    override fun hashCode(): Int = ((productIdentifier.hashCode() * 31 + productPlanIdentifier.hashCode()) * 31 + originalPurchaseDateEpoch.hashCode())

    override fun toString(): String = buildString {
        append("BillingPurchaseIdRevenueCat(productIdentifier=")
        append(productIdentifier)
        append(", productPlanIdentifier=")
        append(productPlanIdentifier)
        append(", originalPurchaseDateEpoch=")
        append(originalPurchaseDateEpoch)
        append(")")
    }
}
