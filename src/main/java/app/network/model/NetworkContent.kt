package app.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The whole content the backend serves: artists, folders, the wallpapers ([collections], as the feed's
 * mapper reads them) and their categories.
 */
@Serializable
data class NetworkContent(
    val artists: List<NetworkArtist> = emptyList(),
    val folders: List<NetworkFolder> = emptyList(),
    val collections: List<NetworkWallpaper> = emptyList(),
    val categories: List<NetworkCategory> = emptyList(),
) {
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** Decodes the backend's JSON export; a malformed export throws a SerializationException. */
        fun fromExportString(exportString: String): NetworkContent =
            json.decodeFromString(serializer(), exportString)
    }
}
