package app.remotecontent

import app.imagerole.ImageRole
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The media map `app.download2.NetworkContentDownloader` downloads from the session's media map url:
 * the [images] of each media, one for each size it is shown in.
 */
@Serializable
data class RemoteContent(val images: List<RemoteImage>) {
    companion object {
        /** Decodes the media map's JSON; a malformed one throws a SerializationException. */
        fun parse(string: String): RemoteContent = Json.decodeFromString(serializer(), string)
    }
}

/** The image of the media [mediaId] in the size [sizedImage], at [url]. */
@Serializable
data class RemoteImage(val mediaId: Long, val sizedImage: ImageRole, val url: String)
