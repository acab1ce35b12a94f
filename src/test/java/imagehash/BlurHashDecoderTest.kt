/*
 * Decodes a one-component hash into a bitmap of the requested 4x3 size filled with its colour. A
 * second identical decode must return the same bitmap instance. Hashes whose length does not fit
 * return the EmptyDecodeResult singleton.
 */
package imagehash

import action.resource.ImageHashBlur
import androidx.compose.ui.graphics.asAndroidBitmap
import app.bitmapcache.ValueMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// For src/test/java/imagehash (passes on main + p08 once imagehash/*.java and
// app/bitmapcache/ValueMap.java leave the list).
@RunWith(RobolectricTestRunner::class)
class BlurHashDecoderTest {
    /**
     * One decoder for the whole test, so the second decode of the same arguments can reuse the
     * first result.
     */
    private val decoder = BlurHashDecoder(ValueMap(null, null))

    @Test
    fun oneComponentHashDecodesToItsColourAndIsCached() {
        // 1x1 components, maximum 0, DC colour 0xFF0000 written in base 83 as "TI:j"
        val bitmap = (decoder.decode(ImageHashBlur("00TI:j"), 4, 3) as SuccessCompose).imageBitmap.asAndroidBitmap()
        // Output size follows the requested width and height, not the component count.
        assertEquals(4, bitmap.width)
        assertEquals(3, bitmap.height)
        // An inner pixel holds opaque red: the DC colour with full alpha.
        assertEquals(0xFFFF0000.toInt(), bitmap.getPixel(2, 1))
        // Identity check: the repeated decode returns the very same bitmap object.
        assertSame(bitmap, (decoder.decode(ImageHashBlur("00TI:j"), 4, 3) as SuccessCompose).imageBitmap.asAndroidBitmap())
    }

    @Test
    fun wrongLengthOrShortHashDecodesToNothing() {
        // One trailing character too many for a one-component hash.
        assertSame(EmptyDecodeResult.INSTANCE, decoder.decode(ImageHashBlur("00TI:jx"), 4, 3))
        // Cut inside the colour, so the hash is too short to read.
        assertSame(EmptyDecodeResult.INSTANCE, decoder.decode(ImageHashBlur("00TI"), 4, 3))
    }
}
