package app.favorite

import androidx.compose.ui.unit.Dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class FavoriteViewSpecTest {
    @Test
    fun comparesAndPrintsTheSizeAsDp() {
        assertEquals(FavoriteViewSpec.DEFAULT_SIZE, FavoriteViewSpec(40f))
        assertNotEquals(FavoriteViewSpec(40f), FavoriteViewSpec(41f))
        // Dp equality: NaN (Dp.Unspecified) equals itself.
        assertEquals(FavoriteViewSpec(Float.NaN), FavoriteViewSpec(Float.NaN))
        assertEquals("FavoriteViewSpec(size=${Dp(40f)})", FavoriteViewSpec.DEFAULT_SIZE.toString())
        assertEquals("FavoriteViewSpec(size=Dp.Unspecified)", FavoriteViewSpec(Float.NaN).toString())
    }
}
