package app.feature.tabs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Identity of one purchase, by the store it came through: a debug id, a Play order id or a
 * RevenueCat product with its original purchase date. Stored under the serial names of the
 * kinds' own serializers.
 */
@Serializable
@SerialName("action.billing.purchase.BillingPurchaseId")
sealed class BillingPurchaseId
