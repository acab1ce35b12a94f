package app.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ProfileHeaderViewSpecTest {
    private fun spec(height: Float) = ProfileHeaderViewSpec(PaddingValues(8.dp), 24f, height, 32f, 4f, 20f)

    @Test
    fun comparesAndPrintsSizesAsDp() {
        assertEquals(spec(Float.NaN), spec(Float.NaN))
        assertEquals(spec(Float.NaN).hashCode(), spec(Float.NaN).hashCode())
        assertNotEquals(spec(120f), spec(121f))
        val text = spec(Float.NaN).toString()
        assert(text.contains("statusBarHeight=24.0.dp, height=Dp.Unspecified, titleHeight=32.0.dp")) { text }
    }
}
