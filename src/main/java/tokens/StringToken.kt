package tokens

/** A token held as its string value. */
data class StringToken(val value: String)
