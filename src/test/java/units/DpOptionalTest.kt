package units

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class DpOptionalTest {
    @Test
    fun dpComparesAndPrintsLikeComposeDp() {
        assertEquals(DpOptional(12f), DpOptional(12f))
        assertNotEquals(DpOptional(12f), DpOptional(12.5f))
        // Unspecified (NaN) equals itself, as Dp's Float.compare does.
        assertEquals(DpOptional(Float.NaN), DpOptional(Float.NaN))
        assertEquals("DpOptional(dp=12.0.dp)", DpOptional(12f).toString())
        assertEquals("DpOptional(dp=Dp.Unspecified)", DpOptional(Float.NaN).toString())
    }

    @Test
    fun colorComparesByPackedValueAndPrintsComposeText() {
        val red = 0xFFFF0000L shl 32
        assertEquals(ColorOptional(red), ColorOptional(red))
        assertNotEquals(ColorOptional(red), ColorOptional(0xFF00FF00L shl 32))
        assertEquals("ColorOptional(color=Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1))", ColorOptional(red).toString())
    }
}
