/*
 * Builds the ImageViewState for a media item. A URL mapped to the media id in the catalog becomes
 * a successful load directly; otherwise the repository resolves the image for the given size. A
 * successful load yields states built from its source, layered with the source's fallback model
 * when there is one. A MediaMapBaseState result gets the shared placeholder states instead. The
 * caller's view spec goes into the result, and a mismatch with the spec derived from the size is
 * only logged.
 */
package app.image.result

import app.artist.ArtistRequest
import app.artists.ArtistsCatalog
import app.image.ImageDimensions
import app.image.ImageStates
import app.image.LayeredImageStates
import app.image.load.fromModel
import app.image.request.ImageRequestOptions
import app.image.sizing.ImageSize
import app.image.sizing.SearchIndex
import image.ImageViewSpec
import image.ImageViewState
import app.media.MediaHolder
import app.screen2.SettingsRegistry
import app.ui.support.ComposeSupport
import image.ImageSourceFactory
import mediaimage.ImageLoadSuccess
import mediaimage.MediaImageRepository
import mediaimage.MediaMapBaseState
import mediaimage.NotificationService

class MediaImageResolver(
    private val remoteSource: NotificationService,
    private val viewSpecFactory: SearchIndex,
    private val imageFetcher: SettingsRegistry,
    private val cacheState: ArtistsCatalog
) : ImageResolver {

    // builds the placeholder image states on first use
    private val placeholder = lazy(ArtistRequest(this, 16))

    /**
     * sizedImage feeds both the repository lookup and the expected-spec check; imageViewSpec
     * passes into the result unchanged.
     */
    fun createImageModel(
        mediaHolder: MediaHolder,
        sizedImage: ImageSize,
        imageViewSpec: ImageViewSpec,
        imageDestinationCompat: ComposeSupport
    ): ImageViewState {
        val mediaId = mediaHolder.mediaId

        // a mapped URL for this media is only used while the mapping is enabled
        val cachedImageUrl: String? = if (cacheState.storeInstance.settings.enabled.value) {
            (cacheState.artistList as Map<*, *>)[mediaId] as String?
        } else null

        // The mapped URL bypasses the repository: the source takes the holder's content
        // description and hash, and no image size is known.
        val loadResult = if (cachedImageUrl != null) {
            ImageLoadSuccess(
                imageModel = ImageSourceFactory.create(cachedImageUrl, mediaHolder.contentDescription, mediaHolder.imageHash),
                imageSize = null
            )
        } else {
            (remoteSource as MediaImageRepository).resolveImage(mediaHolder, sizedImage)
        }

        val imageStates: ImageStates
        val imageSize: ImageDimensions?
        when (loadResult) {
            is ImageLoadSuccess -> {
                val source = loadResult.imageModel
                val cacheKey = source.cacheKey
                // Options take the size reported by the load, which is null for mapped URLs.
                val options = ImageRequestOptions(10, false)
                options.size = loadResult.imageSize
                val fallbackModel = source.fallbackModel
                var states: ImageStates = ImageStates.fromModel(source, cacheKey, options)
                if (fallbackModel != null) {
                    // the fallback model is loaded under the same key, without options
                    states = LayeredImageStates(states, ImageStates.fromModel(fallbackModel, cacheKey, null))
                }
                imageStates = states
                imageSize = loadResult.imageSize
            }

            is MediaMapBaseState -> {
                // Every MediaMapBaseState result reuses one placeholder instance and has no size;
                // any other result type throws NoWhenBranchMatchedException.
                imageStates = placeholder.value as ImageStates
                imageSize = null
            }

            else -> throw NoWhenBranchMatchedException()
        }

        val finalViewState = ImageViewState(imageStates, imageViewSpec, imageSize, null)

        // The expected spec serves only for comparison: a mismatch logs the size, states, holder
        // and both specs, one per line, without altering the returned state.
        val expectedSpec = viewSpecFactory.createViewSpec(sizedImage)
        if (expectedSpec != imageViewSpec) {
            logger.logInfo {
                buildString {
                    appendLine(sizedImage.toString())
                    appendLine(imageStates.toString())
                    appendLine(mediaHolder.toString())
                    appendLine(expectedSpec.toString())
                    append(imageViewSpec.toString())
                }
            }
        }

        return finalViewState
    }

    companion object {
        val logger = LoggerProvider.logger
    }
}
