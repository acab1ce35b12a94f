package app.imageresolver

import action.resource.HashedImage
import app.destination.ImageDestination
import app.artistimage.ArtistImageStateFactory
import app.imagesize.ArtistImageSize
import app.section.ArtistSectionKind
import app.image.ImageFactory
import app.image.ImageStates
import app.imagerole.ImageRole
import app.media.MediaHolder
import image.ImageViewSpec
import image.ImageViewState
import mediaimage.MediaImageRepository
import mediaimage.Success
import request.RequestOptions

/**
 * Turns a media reference into the image state a view shows (the DI's `SyncScheduler` slot of the
 * artist mapper, as the first commit's `MediaImageResolver` does): the media's url for the [role]
 * from the [mediaMap], its blur hash shown while it loads; while the map is not ready, or holds no
 * url of the media in that role, the blur hash alone (or the empty image when it has none).
 */
class ImageRepository(private val mediaMap: MediaImageRepository) : ArtistImageStateFactory {
    fun resolve(media: MediaHolder, role: ImageRole, spec: ImageViewSpec, destination: ImageDestination): ImageViewState {
        val blurHash = media.imageHash?.let { ImageFactory.request(HashedImage(it), media.contentDescription) }
        val found = if (mediaMap.readyFlagLazy.value.value) mediaMap.resolveImage(media, role) else null
        if (found !is Success) return ImageViewState(blurHash ?: ImageFactory.EMPTY_RESOURCE, spec, null, null)
        val url = ImageFactory.request(found.imageModel.url(), media.contentDescription, RequestOptions(found.imageSize))
        return ImageViewState(ImageStates(url, blurHash), spec, found.imageSize, null)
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
