package app.ui.windowing

import graphics.ColorDefaults

/**
 * A null darkStatusBarIcons leaves the icon style unspecified.
 */
data class SystemBarColors(
    val statusBarColor: ColorDefaults,
    val darkStatusBarIcons: Boolean?,
    val navigationBarColor: ColorDefaults,
) {
    companion object {
        /**
         * Both bars use the system default colour and the icon style is left unset.
         */
        val Default = SystemBarColors(
            statusBarColor = ColorDefaults.systemBarDefault,
            darkStatusBarIcons = null,
            navigationBarColor = ColorDefaults.systemBarDefault,
        )
    }
}
