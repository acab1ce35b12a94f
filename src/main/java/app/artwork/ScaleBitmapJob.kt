package app.artwork

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

/** Crops the image to a centered square, scales it to 512 px and stores it under the current key. */
class ScaleBitmapJob(val loader: ArtworkLoader, val bytes: ByteArray) : suspend (CoroutineScope) -> Unit {

    /**
     * Without a current key the image is neither shown nor saved.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val str = loader.artworkKey.firstOrNull() ?: return
        val bitmapDecodeByteArray: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
        val iMin = Math.min(bitmapDecodeByteArray.width, bitmapDecodeByteArray.height)
        // Crops the centered square; for example 800x600 gives a 600x600 crop starting at x=100,
        // y=0.
        val bitmapCreateBitmap: Bitmap = Bitmap.createBitmap(bitmapDecodeByteArray, (bitmapDecodeByteArray.width - iMin) / 2, (bitmapDecodeByteArray.height - iMin) / 2, iMin, iMin)
        val width = bitmapCreateBitmap.width.toFloat() / bitmapCreateBitmap.height
        var targetWidth = 512
        val targetSize = 512f
        val targetHeight: Int
        // After the square crop the ratio is 1, so this takes the else branch and yields 512x512.
        if (width > targetSize / targetSize) {
            targetHeight = (targetSize / width).toInt()
        } else {
            targetWidth = (targetSize * width).toInt()
            targetHeight = 512
        }
        val bitmapCreateScaledBitmap: Bitmap = Bitmap.createScaledBitmap(bitmapCreateBitmap, targetWidth, targetHeight, true)
        loader.artwork.update(bitmapCreateScaledBitmap.asImageBitmap())
        // Stored under the key read at the start, even if the key has changed since.
        loader.artworkStore.save(str, bitmapCreateScaledBitmap)
    }
}
