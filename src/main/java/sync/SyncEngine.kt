package sync

import app.image.ImageSource
import app.imagerole.ImageRole

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The feed's synced content: [state] holds the last content a load brought, null until one
 * succeeds.
 */
class SyncEngine {
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The session's cached endpoints as JSON, blank until some are saved. */
    @JvmField val flow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * The image source a synced [source] gives for the size [sizedImage] is shown in; the sizing
     * data the media map holds for its source ([sizingData], null when it holds none) change
     * nothing of an url's source.
     */
    fun toImageSource(source: ImageSource, sizedImage: ImageRole, sizingData: Any?): ImageSource? = source
}
