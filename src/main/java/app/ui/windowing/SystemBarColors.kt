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

        /**
         * [copy] in the compiled form Java calls it: colours as packed longs, and each set bit of
         * [mask] keeps that field of [colors] (bit 0 the status bar colour, bit 1 the icon style,
         * bit 2 the navigation bar colour) in place of the argument.
         */
        @JvmStatic
        fun copy(
            colors: SystemBarColors,
            statusBarColor: Long,
            darkStatusBarIcons: Boolean?,
            navigationBarColor: Long,
            mask: Int,
        ): SystemBarColors =
            colors.copy(
                statusBarColor = if (mask and 1 != 0) colors.statusBarColor else Color(statusBarColor.toULong()),
                darkStatusBarIcons = if (mask and 2 != 0) colors.darkStatusBarIcons else darkStatusBarIcons,
                navigationBarColor = if (mask and 4 != 0) colors.navigationBarColor else Color(navigationBarColor.toULong()),
            )
    }
}
