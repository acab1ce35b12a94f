package app.imageresolver

import app.destination.ImageDestination
import app.image.ImageFactory
import app.imagerole.ImageRole
import app.media.MediaHolder
import image.ImageViewSpec
import image.ImageViewState

/**
 * Turns a media reference into the image state a view shows (the DI's `SyncScheduler` slot of the
 * artist mapper): the image is requested by the media's id, described as the media describes itself.
 */
class ImageRepository {
    fun resolve(media: MediaHolder, role: ImageRole, spec: ImageViewSpec, destination: ImageDestination): ImageViewState =
        ImageViewState(ImageFactory.request(media.mediaId, media.contentDescription), spec, null, null)
}
