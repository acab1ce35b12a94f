package entries

/** A text value as a provider hands it out; empty until set. */
data class TextEntry(val text: String)
