package app.network.model

import kotlinx.serialization.Serializable

/** A category's store products: two product ids and the [store] entitlement they unlock. */
@Serializable
data class NetworkPurchasableProductIds(
    val primaryId: String,
    val secondaryId: String,
    val store: String,
)
