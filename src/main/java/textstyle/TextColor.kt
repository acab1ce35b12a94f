package textstyle

import app.theme.ColorToken
import app.theme.SecondaryTheme

/** The colour a text is drawn in, by role; each role is one of the theme's colour tokens. */
enum class TextColor(val token: ColorToken) {
    Secondary(SecondaryTheme),
}
