package overlay

import action.resource.ImageHash
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.image.ImageSize
import app.playback.ComposeBridges
import imagehash.ImageDecoder
import imagehash.SuccessCompose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The placeholder an image shows until it loads (`app.image.AnimatedActionContent` kind 0): its
 * [hash] decoded by [decoder] at the image's [size], off the main thread, and drawn as the image
 * would be. In the compiled form its caller runs it.
 */
fun OverlayContent(
    hash: ImageHash,
    size: ImageSize,
    decoder: ImageDecoder,
    modifier: Modifier,
    contentScale: ContentScale,
    colorFilter: ColorFilter?,
    alignment: Alignment,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    ComposeBridges.composed(composer, 0) {
        val bitmap by produceState<ImageBitmap?>(null, hash, size) {
            value = withContext(Dispatchers.Default) {
                (decoder.decode(hash, size.width, size.height) as? SuccessCompose)?.imageBitmap
            }
        }
        bitmap?.let { Image(it, null, modifier, alignment, contentScale, DefaultAlpha, colorFilter) }
    }
}
