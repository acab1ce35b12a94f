package theme

import colors.ColorSpec

/** One of the app's colour schemes ([ThemeColors]): whether it is dark, and its colours. */
data class ThemeScheme(@JvmField val isDark: Boolean, @JvmField val colors: ColorSpec) : Theme
