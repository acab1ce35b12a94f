/*
 * Holds an HD image size together with the HD and SD MediaIds used for download.
 */
package app.content.id

import app.image.ImageSize
import app.media.MediaId

data class WallpaperDownloadMedia(
    val hdImageSize: ImageSize,
    val hdMediaId: MediaId,
    val sdMediaId: MediaId
) {
    companion object {
        /**
         * Empty uses MediaId.NONE for both ids and a 1920 by 1080 size.
         */
        val Empty = WallpaperDownloadMedia(ImageSize(1920, 1080), MediaId.NONE, MediaId.NONE)
    }
}
