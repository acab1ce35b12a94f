/*
 * Decodes raw image bytes, crops the largest centered square, downscales it and hands the result
 * to the loader in two steps. The bitmap is published to the loader's artwork state first and then
 * saved in its store under the first emitted key. The job returns quietly if no key is emitted or
 * the bytes fail to decode.
 */
package app.artwork

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

/** Crops the image to a centered square, scales it to 512 px and stores it under the current key. */
class ScaleBitmapJob(val loader: ArtworkLoader, val bytes: ByteArray) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val key = loader.artworkKey.firstOrNull() ?: return
        val decoded: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
        val side = Math.min(decoded.width, decoded.height)
        // The offsets center the square. For example, an 800x600 image gives side 600, x offset
        // 100 and y offset 0.
        val cropped: Bitmap = Bitmap.createBitmap(decoded, (decoded.width - side) / 2, (decoded.height - side) / 2, side, side)
        val aspectRatio = cropped.width.toFloat() / cropped.height
        var targetWidth = 512
        val targetSize = 512f
        val targetHeight: Int
        // The crop is square, so aspectRatio is 1 and 1 > 1 is false. The else branch then yields
        // width 512*1 = 512 and height 512.
        if (aspectRatio > targetSize / targetSize) {
            targetHeight = (targetSize / aspectRatio).toInt()
        } else {
            targetWidth = (targetSize * aspectRatio).toInt()
            targetHeight = 512
        }
        val scaled: Bitmap = Bitmap.createScaledBitmap(cropped, targetWidth, targetHeight, true)
        loader.artwork.update(scaled.asImageBitmap())
        loader.artworkStore.save(key, scaled)
    }
}
