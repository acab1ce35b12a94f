/*
 * Wraps one MediaHolder that holds a remix's preview images.
 */
package app.content.id

import app.media.MediaHolder

data class WallpaperRemixPreviewImages(
    val mediaHolder: MediaHolder,
) {
    companion object {
        /**
         * Empty is built on first access and then shared, wrapping MediaHolder.Empty.
         */
        val Empty by lazy {
            WallpaperRemixPreviewImages(
                mediaHolder = MediaHolder.Empty
            )
        }
    }
}
