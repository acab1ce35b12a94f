package theme

import app.theme.ThemeMode

/**
 * The theme modes offered to the user, in the order they are shown (kind 1 of
 * `providers.ComposeDefaultProvider`, which stays out of the build).
 */
class ThemeModeOptions : () -> List<ThemeMode> {
    override fun invoke(): List<ThemeMode> = listOf(ThemeMode.System, ThemeMode.Light, ThemeMode.Dark)
}
