/*
 * Checks that FadeColors.pickFadeColor picks the dark or light scheme's background by the isDark
 * flag alone, whatever colours the scheme carries, and gives it an alpha of 0.97.
 */
package app.image.stream

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import theme.ThemeColors
import theme.ThemeScheme

class FadeColorsTest {
    @Test
    fun fadeIsTheSchemeBackgroundPickedByIsDarkAtNinetySevenPercentAlpha() {
        // Only isDark counts: a dark flag over light colours still takes the dark scheme's background.
        val darkOverLight = ThemeScheme(true, ThemeColors.lightScheme.colors)
        // The picked value is a packed colour, wrapped back into a Color through toULong so it can
        // be compared.
        val fade = Color(FadeColors.pickFadeColor(darkOverLight).toULong())
        val background = Color(ThemeColors.darkScheme.colors.background.toULong())
        assertEquals(background.copy(alpha = 0.97f), fade)
        // Alpha is reset to 1 so only the colour channels are compared with the light background.
        assertEquals(ThemeColors.lightScheme.colors.background.toULong(),
            Color(FadeColors.pickFadeColor(ThemeColors.lightScheme).toULong()).copy(alpha = 1f).value)
    }
}
