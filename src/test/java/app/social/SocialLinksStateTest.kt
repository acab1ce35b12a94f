package app.social

import androidx.compose.ui.unit.Dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SocialLinksStateTest {
    @Test
    fun equalsByLinksAndDpHeight() {
        val state = SocialLinksState(listOf("a", "b"), 48f)
        assertEquals(state, SocialLinksState(listOf("a", "b"), 48f))
        assertEquals(state.hashCode(), SocialLinksState(listOf("a", "b"), 48f).hashCode())
        assertNotEquals(state, SocialLinksState(listOf("a", "b"), 24f))
        assertNotEquals(state, SocialLinksState(listOf("a"), 48f))
        assertNull(state.viewId())
        assertEquals("SocialLinksViewState(socialLinks=[a, b], height=${Dp(48f)})", state.toString())
    }
}
