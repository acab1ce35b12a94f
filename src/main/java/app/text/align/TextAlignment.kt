package app.text.align

/** How a text is aligned in its box: centred, or from the start edge (PaywallButtons' plain text items). */
enum class TextAlignment {
    Center,
    Start,
}
