package app.reward.error

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ErrorViewSpecTest {
    @Test
    fun comparesImageSizeAsDp() {
        assertEquals(ErrorViewSpec(Float.NaN), ErrorViewSpec(Float.NaN))
        assertNotEquals(ErrorViewSpec(96f), ErrorViewSpec(64f))
        assertEquals("ErrorViewSpec(imageSize=96.0.dp)", ErrorViewSpec(96f).toString())
    }
}
