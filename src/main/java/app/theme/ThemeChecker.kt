package app.theme

/**
 * What tells whether the app shows dark ([DarkThemeDetector]); its callers reach the detector
 * itself and read no member of this type.
 */
interface ThemeChecker
