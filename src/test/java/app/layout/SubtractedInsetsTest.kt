/*
 * Checks that SubtractedInsets gives each side as the first insets minus the second, never below
 * zero. Left 48−64 clamps to 0, top 10−4 is 6, and right and bottom cancel to 0.
 */
package app.layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test

class SubtractedInsetsTest {
    @Test
    fun eachSideIsTheDifferenceClampedAtZero() {
        val density = Density(1f)
        val insets = SubtractedInsets(WindowInsets(48, 10, 5, 0), WindowInsets(64, 4, 5, 0))
        assertEquals(0, insets.getLeft(density, LayoutDirection.Ltr))
        assertEquals(6, insets.getTop(density))
        assertEquals(0, insets.getRight(density, LayoutDirection.Ltr))
        assertEquals(0, insets.getBottom(density))
    }
}
