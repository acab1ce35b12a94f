package app.network.model

import kotlinx.serialization.Serializable

/** One image of the network content: its media id and, when known, its blur hash. */
@Serializable
data class NetworkMedia(
    val id: Long,
    val blurHash: String? = null,
)
