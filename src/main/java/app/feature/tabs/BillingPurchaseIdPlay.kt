/*
 * Identifies a purchase by an order id string. Equality, hashing and toString use only orderId,
 * and kotlinx serialization goes through BillingPurchaseIdPlaySerializer.
 */
package app.feature.tabs

import kotlinx.serialization.Serializable

@Serializable(with = BillingPurchaseIdPlaySerializer::class)
class BillingPurchaseIdPlay(val orderId: String) : BillingPurchaseId() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is BillingPurchaseIdPlay) {
            return false
        } else if (orderId != other.orderId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = orderId.hashCode()

    override fun toString(): String = "BillingPurchaseIdPlay(orderId=$orderId)"
}
