package app.network.model

import kotlinx.serialization.Serializable

/** A folder of the network content: a named, featured set of wallpapers and remixes. */
@Serializable
data class NetworkFolder(
    val id: String,
    val name: String,
    val description: String? = null,
    val image: NetworkMedia,
    val coverImage: NetworkMedia,
    val wallpaperIds: List<String> = emptyList(),
    val remixIds: List<String>? = null,
)
