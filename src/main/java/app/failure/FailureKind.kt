package app.failure

/**
 * A stored failure kind. The code names none of its constants: it only parses a stored name
 * (`EnumMapper` kind 0 and 10) and writes one back (kind 1 and 11), so its one constant is the stored default.
 */
enum class FailureKind { DEFAULT }
