/*
 * Checks that each MutableWindowState setter publishes a SystemBarColors value that differs from
 * the previous one in a single field, and that repeating a setter with the same value leaves the
 * published instance in place.
 */
package app.ui.windowing

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class MutableWindowStateTest {
    @Test
    fun settersPublishACopyWithOnlyTheirFieldChanged() {
        val state = MutableWindowState(DefaultWindowStateSource.instance)
        state.setVisible(true)
        val visible = state.stateFlow.value as SystemBarColors
        assertEquals(SystemBarColors.Default.copy(darkStatusBarIcons = true), visible)

        // The compiled copy behind setNavigationBarHeight keeps fields 2 and 3 (mask 6): the first slot takes the colour.
        state.setNavigationBarHeight(Color.Red.value.toLong())
        assertEquals(visible.copy(statusBarColor = Color.Red), state.stateFlow.value)

        val before = state.stateFlow.value
        state.setVisible(true)
        // The second setVisible(true) changes nothing, so the very same instance must still be the
        // value.
        assertSame(before, state.stateFlow.value)
    }
}
