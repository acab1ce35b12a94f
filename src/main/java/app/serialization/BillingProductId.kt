/*
 * Models a store product reference as a sealed type with two forms, a plain one and one tied to a
 * plan, built through create and serialized polymorphically under the given serial names. Equality
 * and hashing depend on the concrete form, so the two forms never compare equal, even when they
 * share a product id.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("action.billing.sku.BillingProductId")
sealed class BillingProductId() {

    companion object {
        /**
         * The form is chosen by planId alone: create("p") gives a BillingProductIdentifier, while
         * create("p", planId = "m") gives a BillingProductIdWithPlan.
         */
        fun create(productId: String, entitlementId: String? = null, planId: String? = null): BillingProductId {
            return when (planId) {
                null -> BillingProductIdentifier(productId, entitlementId)
                else -> BillingProductIdWithPlan(productId, entitlementId, planId)
            }
        }
    }


    abstract val productId: String
    abstract val entitlementId: String?

    // The entitlement id takes no part in identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingProductId) return false
        return when {
            this is BillingProductIdentifier && other is BillingProductIdentifier -> {
                this.productId == other.productId
            }

            this is BillingProductIdWithPlan && other is BillingProductIdWithPlan -> {
                this.productId == other.productId && this.planId == other.planId
            }

            else -> false
        }
    }

    /**
     * Mixes the plan id into the product id hash with a factor of 31, so ids that equals treats as
     * equal also share a hash.
     */
    override fun hashCode(): Int {
        return when (this) {
            is BillingProductIdentifier -> this.productId.hashCode()
            is BillingProductIdWithPlan -> this.productId.hashCode() * 31 + (this.planId?.hashCode() ?: 0)
        }
    }
}
