package app.helpers

import action.resource.HashedImage
import action.resource.UrlImage
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.cache.ImageCacheStore
import app.clock.HostClock
import app.image.IconRes
import app.image.ImageResource
import app.image.ImageSize
import app.image.Playback
import app.image.loading.TokenProvider
import app.image.renderImageHash
import app.playback.ComposeBridges
import app.rendering.RenderCache
import coil.compose.AsyncImage
import coil.request.ImageRequest
import imagehash.ImageDecoder

/** Composables in the compiled form (explicit [Composer], changed flags, `$default` mask) their restart lambdas call. */
object RenderHelpers {
    /**
     * An image loader's content (`app.image.ImageLoaderContent`): the [image] at [size], laid out by
     * [modifier], scaled by [contentScale] and placed by [alignment], [listener] told of the load; a
     * blur hash decoded by [decoder]. Nothing in the tree says what the playback, the icon, the
     * token provider, the caches or the clock change in it, so they are not read.
     */
    @JvmStatic
    fun renderImageLoaderContent(
        image: ImageResource,
        size: ImageSize,
        playback: Playback,
        icon: IconRes,
        tokenProvider: TokenProvider,
        cacheStore: ImageCacheStore,
        clock: HostClock,
        decoder: ImageDecoder,
        modifier: Modifier,
        contentScale: ContentScale,
        listener: ImageRequest.Listener,
        alignment: Alignment,
        cache: RenderCache,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        ComposeBridges.composed(composer, 0) {
            Box(modifier) {
                when (val resource = image.resource) {
                    is HashedImage -> renderImageHash(decoder, resource.imageHash, Modifier.matchParentSize())
                    is UrlImage -> AsyncImage(
                        ImageRequest.Builder(LocalContext.current).data(resource.url).size(size.width, size.height).listener(listener).build(),
                        image.contentDescription,
                        Modifier.matchParentSize(),
                        alignment = alignment,
                        contentScale = contentScale,
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * A collection's screen state in its host (`app.image.ComposeLambda` kind 1): nothing in the
     * tree says what it draws there, so it lays out an empty box by [modifier].
     */
    @JvmStatic
    fun renderCollectionScreen(host: app.host.HostContext, render: app.render.Render, alpha: Float, state: app.collection.viewstate.CollectionScreenState, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier, composer, 0)
    }

    /**
     * A download progress button with its label (`app.image.ComposeLambda` kind 2): nothing in the
     * tree says what it draws, so it lays out an empty box.
     */
    @JvmStatic
    fun renderDownloadButton(config: app.config.StringConfigContinuation, render: app.render.Render, alpha: Float, spec: app.collection.viewstate.DownloadProgressButtonViewSpec, label: app.collection.viewstate.LabelViewSpec, composer: Composer, changed: Int) {
        ComposeBridges.box(Modifier, composer, 0)
    }

    /**
     * An icon (`app.ui.button.IconStateFunction`) through the built image renderer, scaled by
     * [contentScale] (Fit when not given, as an image's default); [changed1] is the defaults mask.
     */
    @JvmStatic
    fun renderImageResource(res: app.render.Render, state: IconRes, contentScale: ContentScale = ContentScale.Fit, composer: Composer, changed: Int, changed1: Int) {
        ComposeBridges.composed(composer, 0) { app.image.renderImage(res, state, Modifier, contentScale) }
    }
}
