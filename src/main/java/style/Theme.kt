package style

/** The current theme as the account screen reads it: the [color] (ARGB) its toolbar takes. */
data class Theme(val color: Long)
