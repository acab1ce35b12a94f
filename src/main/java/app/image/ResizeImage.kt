/*
 * Decodes a blur-hash image at a scaled size off the main thread and stores the bitmap in a
 * Compose state, doing nothing while the measured size is still zero.
 */
package app.image

import action.resource.ImageHashBlur
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntSize
import imagehash.ImageDecoder
import imagehash.SuccessCompose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resizeImage(
    scale: Float,
    blurHashSize: MutableState<IntSize>,
    loader: ImageDecoder,
    model: ImageHashBlur,
    result: MutableState<ImageBitmap?>
) = if (blurHashSize.value == IntSize.Zero) Unit
else {
    // Scaled sizes truncate toward zero: 33 by 20 at scale 0.5 gives 16 by 10. A width of 1 at
    // scale 0.5 gives 0, which skips decoding and leaves result unchanged.
    val width = (blurHashSize.value.width * scale).toInt()
    val height = (blurHashSize.value.height * scale).toInt()
    if (width > 0 && height > 0) result.value = withContext(Dispatchers.Default) {
        // Any result other than SuccessCompose stores null and replaces a bitmap shown before. The
        // state is written after withContext returns to the caller's context.
        when (val result = loader.decode(model, width, height)) {
            is SuccessCompose -> result.imageBitmap
            else -> null
        }
    }
    Unit
}
