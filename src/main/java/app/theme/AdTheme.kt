package app.theme

/**
 * The colour scheme an inline ad's texts follow (NativeAdBinder.applyTextColors): always light
 * (dark texts), always dark (white texts), or following the system's night mode.
 */
enum class AdTheme {
    LIGHT,
    DARK,
    SYSTEM,
}
