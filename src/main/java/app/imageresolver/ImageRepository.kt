package app.imageresolver

import action.resource.HashedImage
import app.destination.ImageDestination
import app.artistimage.ArtistImageStateFactory
import app.imagesize.ArtistImageSize
import app.section.ArtistSectionKind
import app.image.ImageFactory
import app.imagerole.ImageRole
import app.media.MediaHolder
import image.ImageViewSpec
import image.ImageViewState

/**
 * Turns a media reference into the image state a view shows (the DI's `SyncScheduler` slot of the
 * artist mapper). The media's urls are not known here: the image is the media's blur hash, described
 * as the media describes itself, or the empty image when it has none.
 */
class ImageRepository : ArtistImageStateFactory {
    fun resolve(media: MediaHolder, role: ImageRole, spec: ImageViewSpec, destination: ImageDestination): ImageViewState {
        val image = media.imageHash?.let { ImageFactory.request(HashedImage(it), media.contentDescription) }
            ?: ImageFactory.EMPTY_RESOURCE
        return ImageViewState(image, spec, null, null)
    }

    /**
     * An artist's avatar, at either size, as the artist image role shown on the home screen's artist
     * row or on the artist screen.
     */
    override fun create(image: MediaHolder, size: ArtistImageSize, spec: ImageViewSpec, kind: ArtistSectionKind): ImageViewState {
        val destination = when (kind) {
            ArtistSectionKind.HomeArtist -> ImageDestination.HomeOnboardingArtist
            ArtistSectionKind.ArtistArtist -> ImageDestination.ArtistArtist
        }
        return resolve(image, ImageRole.ArtistMedium, spec, destination)
    }
}
