package app.ui.windowing

import androidx.compose.ui.graphics.Color
import graphics.ColorDefaults

/**
 * A null darkStatusBarIcons leaves the icon style unspecified.
 */
data class SystemBarColors(
    val statusBarColor: Color,
    val darkStatusBarIcons: Boolean?,
    val navigationBarColor: Color,
) {
    companion object {
        /**
         * Both bars use the system default colour and the icon style is left unset.
         */
        @JvmField
        val Default = SystemBarColors(
            statusBarColor = ColorDefaults.systemBarDefault,
            darkStatusBarIcons = null,
            navigationBarColor = ColorDefaults.systemBarDefault,
        )
    }
}
