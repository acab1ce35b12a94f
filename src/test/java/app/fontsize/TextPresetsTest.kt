/*
 * Checks that createBodyText returns an AutoSize that keeps its text and whose range runs from 7
 * to 13 sp in 1 sp steps. It also checks that FontSizeRange rejects a minimum equal to its
 * maximum.
 */
package app.fontsize

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import units.spFromInt
import units.value

class TextPresetsTest {
    @Test
    fun bodyTextShrinksBetweenSevenAndThirteenSp() {
        val text = createBodyText("Hello", null, 2, null) as AutoSize
        assertEquals("Hello", text.describe())
        assertEquals(7f, text.fontSizeRange.min.value)
        assertEquals(13f, text.fontSizeRange.max.value)
        assertEquals(1f, text.fontSizeRange.step.value)
        // Only the prefix is pinned, so later fields in the range's toString may change without
        // breaking this check.
        assertTrue(text.fontSizeRange.toString().startsWith("FontSizeRange(min=7.0.sp, max=13.0.sp"))
    }

    @Test
    fun rangeWithMinNotBelowMaxIsRejected() {
        assertThrows(IllegalArgumentException::class.java) { FontSizeRange(12.spFromInt(), 12.spFromInt()) }
    }
}
