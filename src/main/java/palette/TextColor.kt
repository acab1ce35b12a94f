package palette

import app.theme.ColorToken

/** The colors text is drawn in, as tokens of the theme. */
enum class TextColor : ColorToken {
    Label,
    Secondary,
}
