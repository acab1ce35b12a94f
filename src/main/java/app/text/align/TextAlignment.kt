package app.text.align

/** How a text is aligned in its box; the screens only centre their texts. */
enum class TextAlignment {
    Center,
}
