/*
 * Identifies a purchase by a single id string. Equality, hashing and toString depend only on that
 * id, and serialization goes through BillingPurchaseIdDebugSerializer.
 */
package app.feature.tabs

import kotlinx.serialization.Serializable

@Serializable(with = BillingPurchaseIdDebugSerializer::class)
class BillingPurchaseIdDebug(val id: String) : BillingPurchaseId() {

    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) {
            return true
        } else if (other !is BillingPurchaseIdDebug) {
            return false
        } else if (id != other.id) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "BillingPurchaseIdDebug(id=$id)"
}
