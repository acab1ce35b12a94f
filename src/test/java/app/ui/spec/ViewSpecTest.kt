package app.ui.spec

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ViewSpecTest {
    @Test
    fun comparesWidthAndHeightAsDp() {
        assertEquals(ViewSpec(200f, 48f), ViewSpec(200f, 48f))
        assertNotEquals(ViewSpec(200f, 48f), ViewSpec(200f, 40f))
        assertEquals("SignInButtonViewSpec(width=200.0.dp, height=48.0.dp)", ViewSpec(200f, 48f).toString())
    }
}
