package keys

/** A key named by a string. */
data class StringKey(val name: String)
