/*
 * Serializable holder of one BillingProductId, tagged with a fixed serial name.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("action.billing.sku.BillingSkuSpec")
data class BillingSkuSpec(@JvmField val productId: BillingProductId)
