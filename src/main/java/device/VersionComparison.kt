package device

/** How one version string stands to another; Unknown when they can't be compared. */
enum class VersionComparison { EqualTo, GreaterThan, LessThan, Unknown }
