package app.colors

import androidx.compose.ui.graphics.Color

/**
 * Fixed colours of the app's items, as packed colour values (what `CustomColor` holds).
 */
object ColorPalette {
    /**
     * The accent that marks the highlighted current app icon. Its value is not in the tree: the
     * plainest reading, Material 3's baseline primary.
     */
    @JvmField
    val accent: Long = Color(0xFF6750A4).value.toLong()
}
