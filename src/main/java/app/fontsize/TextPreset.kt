package app.fontsize

/** The text presets a string is built in by name (`text.createCaptionText`). */
enum class TextPresets {
    Caption,
}
