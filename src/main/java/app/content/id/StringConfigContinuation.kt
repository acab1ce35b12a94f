package app.content.id

/**
 * The stored start-screen choice of `SettingsSchema.startScreen`. The code names none of its constants: it only parses a stored name
 * (`EnumMapper` kind 6) and writes one back (kind 7), so its one constant is the stored default.
 */
enum class StringConfigContinuation { DEFAULT }
