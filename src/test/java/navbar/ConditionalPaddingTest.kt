/*
 * Checks that ConditionalPadding only sets a height when no style is given, and adds a 1 dp red
 * border after the height when a StyleSpec is given. The test compares whole modifier chains with
 * equals.
 */
package navbar

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.StyleSpec
import org.junit.Assert.assertEquals
import org.junit.Test

class ConditionalPaddingTest {
    @Test
    fun theDebugBorderFollowsTheHeightOnlyWhenAStyleIsGiven() {
        // The float 4f becomes 4.dp of height.
        assertEquals(Modifier.height(4.dp), ConditionalPadding(4f, null).invoke(Modifier))
        assertEquals(
            Modifier.height(4.dp).border(1.dp, Color.Red),
            ConditionalPadding(4f, StyleSpec()).invoke(Modifier),
        )
    }
}
