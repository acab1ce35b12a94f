package app.icon

import app.resolution.DisplayOptions
import app.screen2.SettingsRegistry
import theme.ThemeState

/** Makes the app's icons (DefinitionFactory2 kind 9) for the display, the settings and the theme. */
class IconFactory(val displayOptions: DisplayOptions, val settingsRegistry: SettingsRegistry, val themeState: ThemeState)
