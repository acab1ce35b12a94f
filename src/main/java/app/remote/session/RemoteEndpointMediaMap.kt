package app.remote.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.feed.render.quote

/**
 * Data class for the media map
 */
@Serializable
public data class RemoteEndpointMediaMap(
    /**
     * the media root; must contain "-" for the version
     */
    val root: String,

    /**
     * the keys for images
     */
    @SerialName("p")
    val imageHostPlatformKeys: List<String>,

    /**
     * the bucket specs for this media map
     */
    @SerialName("b")
    val imageBucketSpecKeys: List<String>,
) {

    /**
     * Runs on every construction, including JSON decoding, so a root without "-" makes decoding
     * fail with IllegalArgumentException.
     */
    init {
        require(
            root.contains("-"),
        ) {
            "Root (${root.quote()}) should contain ${"-".quote()} for the version"
        }
    }
}
