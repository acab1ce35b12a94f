package app.theme

/**
 * The stored theme choice. The order is the one `theme.ThemeState` switches on: Light (0) and
 * Dark (1) pick a fixed scheme, System (2) follows the system's dark mode.
 */
enum class ThemeMode { Light, Dark, System }
