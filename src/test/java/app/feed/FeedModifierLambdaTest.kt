/*
 * Checks two kinds of FeedModifierLambda: kind 0 unpacks a packed long into an IntOffset, and kind
 * 2 writes a packed offset onto a StrokeState.
 */
package app.feed

import androidx.compose.ui.unit.IntOffset
import app.draw.StrokeState
import org.junit.Assert.assertEquals
import org.junit.Test

class FeedModifierLambdaTest {

    @Test
    fun packedValueUnpacksToIntOffset() {
        // x goes in the high 32 bits and y in the low 32, so (7 shl 32) or 42 unpacks to
        // IntOffset(7, 42).
        val packed = (7L shl 32) or 42L
        assertEquals(IntOffset(7, 42), FeedModifierLambda(packed, 0).invoke(null))
    }

    @Test
    fun strokeOffsetIsSetUnlessUnspecified() {
        val stroke = StrokeState()
        // Kind 2 stores the packed value unchanged in stroke.offset.
        FeedModifierLambda(123L, 2).invoke(stroke)
        assertEquals(123L, stroke.offset)
        // the packed Offset.Unspecified leaves the offset as it was
        FeedModifierLambda(9205357640488583168L, 2).invoke(stroke)
        assertEquals(123L, stroke.offset)
    }
}
