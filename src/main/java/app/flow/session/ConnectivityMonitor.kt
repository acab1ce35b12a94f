package app.flow.session

import app.image.ImageSource
import app.imagerole.ImageRole
import app.media.MediaId

/**
 * Tells whether the device currently has a usable network connection.
 * Implemented by [NetworkStateMonitor].
 */
interface ConnectivityMonitor {
    val isConnected: Boolean

    /**
     * The media sizes known for the source [sourceId]: each media's image source by the size it is
     * shown in, null while none are known. A monitor of the network knows none.
     */
    fun getMediaSizes(sourceId: String?): Map<MediaId, Map<ImageRole, ImageSource>>? = null
}
