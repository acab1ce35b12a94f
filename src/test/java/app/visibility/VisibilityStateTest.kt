package app.visibility

import app.account.AccountSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VisibilityStateTest {
    @Test
    fun startsHiddenAndPublishesChanges() {
        val state = VisibilityState()
        val source: AccountSource = state
        assertFalse(source.visible)
        state.setVisible(true)
        assertTrue(source.visible)
        assertEquals(true, source.isVisible.value)
        state.setVisible(false)
        assertEquals(false, source.isVisible.value)
        assertFalse((HiddenVisibilityState() as AccountSource).visible)
    }
}
