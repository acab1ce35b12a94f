/*
 * Checks BoundedScrollHandler's value, read through velocity, as nested-scroll y deltas arrive. It
 * starts at the maximum 12, moves by each delta and is held within -5 to 12. A positive value from
 * the provider lambda takes the place of the scroll value.
 */
package scroll

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class BoundedScrollHandlerTest {
    /** A packed Compose Offset: x in the high 32 bits, y in the low 32 bits. */
    private fun offset(y: Float): Long = y.toRawBits().toLong() and 0xFFFFFFFFL

    /**
     * The handler's lambda reads this on each call, so a test can change it between scrolls.
     */
    private var provided = 0f
    private val state = mutableStateOf<Any>(0f)
    private val handler = BoundedScrollHandler(state, 5f, 12f) { provided }

    @Test
    fun offsetStartsAtMaxAndScrollsStayWithinMinusMinToMax() {
        assertEquals(12f, handler.velocity, 0f)
        handler.onPreScroll(1, offset(-4f))
        assertEquals(8f, handler.velocity, 0f)
        // Going from 8 by -20 would give -12. The value is held at -5, the negated minimum.
        handler.onPreScroll(1, offset(-20f))
        assertEquals(-5f, handler.velocity, 0f)
        // A positive delta in the pre-scroll phase leaves the value at -5. Upward moves take
        // effect in the post-scroll calls below.
        handler.onPreScroll(1, offset(3f))
        assertEquals(-5f, handler.velocity, 0f)
        // -5 + 10 gives 5. The next +30 would give 35, which is held at the maximum 12.
        handler.onPostScroll(1, offset(10f), 0L)
        assertEquals(5f, handler.velocity, 0f)
        handler.onPostScroll(1, offset(30f), 0L)
        assertEquals(12f, handler.velocity, 0f)
    }

    @Test
    fun positiveProvidedValueOverridesTheScroll() {
        // While the provided value is positive, velocity reports it and the scroll deltas do not
        // change it. It also follows the provided value to 20, above the maximum 12.
        provided = 3f
        handler.onPreScroll(1, offset(-4f))
        assertEquals(3f, handler.velocity, 0f)
        handler.onPostScroll(1, offset(1f), 0L)
        assertEquals(3f, handler.velocity, 0f)
        provided = 20f
        handler.onPostScroll(1, offset(1f), 0L)
        assertEquals(20f, handler.velocity, 0f)
    }
}
