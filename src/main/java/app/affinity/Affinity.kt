package app.affinity

/**
 * The stored dark-mode choice of `SettingsSchema.darkModeFlag`. The code names none of its constants: it only parses a stored name
 * (`EnumMapper` kind 4) and writes one back (kind 5), so its one constant is the stored default.
 */
enum class Affinity { DEFAULT }
