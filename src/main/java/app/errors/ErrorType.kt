package app.errors

/**
 * The stored theme choice of `SettingsSchema.themeName`. The code names none of its constants: it only parses a stored name
 * (`EnumMapper` kind 2) and writes one back (kind 3), so its one constant is the stored default.
 */
enum class ErrorType { DEFAULT }
