package app.network.model

import kotlinx.serialization.Serializable

/** The whole content the backend serves: artists, folders, collections and their categories. */
@Serializable
data class NetworkContent(
    val artists: List<NetworkArtist> = emptyList(),
    val folders: List<NetworkFolder> = emptyList(),
    val collections: List<NetworkCollection> = emptyList(),
    val categories: List<NetworkCategory> = emptyList(),
)
