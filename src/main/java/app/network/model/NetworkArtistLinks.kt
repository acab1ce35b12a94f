package app.network.model

import kotlinx.serialization.Serializable

/** An artist's links as the content gives them; any of them may be absent. */
@Serializable
data class NetworkArtistLinks(
    val website: String? = null,
    val instagram: String? = null,
    val twitter: String? = null,
    val facebook: String? = null,
    val youtube: String? = null,
    val tiktok: String? = null,
)
