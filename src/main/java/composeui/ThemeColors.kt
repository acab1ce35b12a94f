/*
 * Holds the color roles of a theme, where several content colors left unset default to
 * ColorContrast.contentColorFor of the color they sit on, wrapped in ColorOptional. The
 * companion's Defaults supplies one fixed instance built from T.a_2 values.
 */
package composeui

import colors.ColorContrast

import units.ColorOptional

/**
 * Default arguments are evaluated in declaration order, so each contentColorFor call sees the
 * background, surface, surfaceVariant or secondary given in the same call. onPrimary, tertiary and
 * onTertiary have no default and must always be passed.
 */
data class ThemeColors(
    val background: T.a_2,
    val onBackground: ColorOptional? = ColorOptional(ColorContrast.contentColorFor(background)),
    val surface: T.a_2,
    val onSurface: ColorOptional? = ColorOptional(ColorContrast.contentColorFor(surface)),
    val surfaceVariant: T.a_2,
    val onSurfaceVariant: T.a_2 = ColorContrast.contentColorFor(surfaceVariant),
    val primary: T.a_2,
    val onPrimary: ColorOptional?,
    val secondary: T.a_2,
    val onSecondary: ColorOptional? = ColorOptional(ColorContrast.contentColorFor(secondary)),
    val tertiary: ColorOptional?,
    val onTertiary: ColorOptional?,
    val scrim: ColorOptional? = null,
    val outline: T.a_2,
)  {
    companion object {
        @JvmField
        val Defaults = ThemeColors(
            background = T.a_2.e,
            onBackground = ColorOptional(T.a_2.b),
            surface = T.a_2.d,
            surfaceVariant = T.a_2.a(T.a_2.e, 0.93f),
            primary = T.a_2.b,
            onPrimary = ColorOptional(T.a_2.e),
            secondary = T.a_2.g,
            tertiary = ColorOptional(T.a_2.c),
            onTertiary = ColorOptional(T.a_2.b),
            outline = T.a_2.c,
        )
    }
}
