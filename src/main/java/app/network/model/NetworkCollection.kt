package app.network.model

import kotlinx.serialization.Serializable

/** A collection of the network content; categories point at it through its [id]. */
@Serializable
data class NetworkCollection(
    val id: String,
)
