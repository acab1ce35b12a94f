/*
 * The plain form of BillingProductId, which create builds when no plan id is given; only productId
 * counts toward its equality and hash.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("action.billing.sku.BillingProductId.BillingProductIdentifier")
class BillingProductIdentifier internal constructor(
    override val productId: String,
    override val entitlementId: String?,
) : BillingProductId() {

    override fun toString(): String {
        return "BillingProductIdentifier(productId=$productId, entitlementId=$entitlementId)"
    }

}
