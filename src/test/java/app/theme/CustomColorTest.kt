package app.theme

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CustomColorTest {
    @Test
    fun comparesByPackedColor() {
        val red = Color.Red.value.toLong()
        assertEquals(CustomColor(red), CustomColor(red))
        assertEquals(CustomColor(red).hashCode(), CustomColor(red).hashCode())
        assertNotEquals(CustomColor(red), CustomColor(Color.Blue.value.toLong()))
        assertTrue(CustomColor(red).toString().startsWith("Custom(color=Color(1.0, 0.0, 0.0, 1.0"))
    }
}
