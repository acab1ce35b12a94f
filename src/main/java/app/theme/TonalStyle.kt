package app.theme

/**
 * A stored tonal style. The code names none of its constants: it only parses a stored name
 * (`EnumMapper` kind 8) and writes one back (kind 9), so its one constant is the stored default.
 */
enum class TonalStyle { DEFAULT }
