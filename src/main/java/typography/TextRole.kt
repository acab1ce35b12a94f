package typography

/** The role a block of text plays in a settings list; the footer's lines are footnotes. */
enum class TextRole {
    FOOTNOTE,
}
