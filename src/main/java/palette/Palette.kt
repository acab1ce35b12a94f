package palette

import androidx.compose.ui.graphics.Color

/**
 * The base colours `theme.ThemeColors` builds its light and dark schemes from, as packed Compose
 * colours. Their values are not in the tree: the plainest reading is taken, white and near-white
 * greys for the light scheme's backgrounds (its dim variant swaps the first two), black and
 * near-black ones for the dark scheme's, and contrasting greys for the rest.
 */
object Palette {
    @JvmField val lightNeutral: Long = argb(0xFFFFFFFF)
    @JvmField val lightPrimary: Long = argb(0xFFF5F5F5)
    @JvmField val lightSecondaryContainer: Long = argb(0xFFF2F2F2)
    @JvmField val lightErrorContainer: Long = argb(0xFF808080)
    @JvmField val lightOnSecondary: Long = argb(0xFF000000)
    @JvmField val lightOnPrimaryContainer: Long = argb(0xFF333333)
    @JvmField val lightOnTertiaryContainer: Long = argb(0xFF666666)
    @JvmField val lightSurface: Long = argb(0xFFFFFFFF)
    @JvmField val darkNeutral: Long = argb(0xFF000000)
    @JvmField val darkPrimary: Long = argb(0xFF1E1E1E)
    @JvmField val darkOnTertiary: Long = argb(0xFFB3B3B3)
    @JvmField val darkSurface: Long = argb(0xFF121212)

    private fun argb(value: Long): Long = Color(value).value.toLong()
}
