package text

/** A label text with its style, as a tab shows it; no caller reads a member of it. */
class TextLabel
