package style

/**
 * The current theme as the account screen reads it: the [color] its toolbar takes (a Compose
 * colour's packed value, as `FadeColors` keeps it).
 */
data class Theme(val color: Long)
