/*
 * Checks resizeImage, which decodes a blur hash into a bitmap sized from the measured size times a
 * scale and writes it into a state holder. While the size is still zero, nothing is written. Once
 * measured at 40 by 20, a scale of 0.25 gives a 10 by 5 bitmap. A hash the decoder rejects sets
 * the result back to null.
 */
package app.image

import action.resource.ImageHashBlur
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntSize
import app.bitmapcache.ValueMap
import imagehash.BlurHashDecoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResizeImageTest {
    /**
     * One decoder is reused by all three resizeImage calls.
     */
    private val decoder = BlurHashDecoder(ValueMap(null, null))

    @Test
    fun decodesAtTheScaledSizeOnlyOnceMeasured() = runBlocking {
        val result = mutableStateOf<ImageBitmap?>(null)
        val size = mutableStateOf(IntSize.Zero)
        // The size is still IntSize.Zero, so this call leaves the result unset.
        resizeImage(0.25f, size, decoder, ImageHashBlur("00TI:j"), result)
        assertNull(result.value)
        size.value = IntSize(40, 20)
        resizeImage(0.25f, size, decoder, ImageHashBlur("00TI:j"), result)
        // 40 × 0.25 = 10 wide and 20 × 0.25 = 5 high.
        assertEquals(10, result.value!!.width)
        assertEquals(5, result.value!!.height)
        // an undecodable hash clears the bitmap
        resizeImage(0.25f, size, decoder, ImageHashBlur("00TI:jx"), result)
        assertNull(result.value)
    }
}
