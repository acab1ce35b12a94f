package app.network.model

import kotlinx.serialization.Serializable

/** An artist of the network content; [categoryIds] names the categories the artist owns. */
@Serializable
data class NetworkArtist(
    val id: String,
    val name: String,
    val image: NetworkMedia,
    val backgroundImage: NetworkMedia? = null,
    val categoryIds: List<String> = emptyList(),
    val links: NetworkArtistLinks = NetworkArtistLinks(),
    val tags: List<String> = emptyList(),
)
