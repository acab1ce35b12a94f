/*
 * The plan-bound form of BillingProductId; the internal constructor leaves create as the way to
 * build one from other modules, and equality uses productId and planId.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("action.billing.sku.BillingProductId.BillingProductIdWithPlan")
class BillingProductIdWithPlan internal constructor(
    override val productId: String,
    override val entitlementId: String?,
    val planId: String?,
) : BillingProductId() {

    override fun toString(): String {
        return "BillingProductIdWithPlan(productId=$productId, entitlementId=$entitlementId, planId=$planId)"
    }

}
