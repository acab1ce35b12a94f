package app.typography

import app.text.TextContent
import app.text.style.TextStyle
import app.theme.ColorToken

/** A button's label, in [style] (null: the button style) and [color] (null: the style's own). */
fun buttonLabel(text: String?, color: ColorToken? = null, style: TextStyle? = null): TextContent =
    TextContent(text, style ?: TextStyle.Button, color, false, null, null, null, null, true)

/** The title at the top of a screen. */
fun screenTitle(text: String?): TextContent =
    TextContent(text, TextStyle.ScreenTitle, null, false, null, null, null, null, true)

/** The title of a section of a screen. */
fun sectionTitle(text: String?): TextContent =
    TextContent(text, TextStyle.SectionTitle, null, false, null, null, null, null, true)

/** The header line over a section of a list. */
fun sectionHeader(text: String?): TextContent =
    TextContent(text, TextStyle.SectionHeader, null, false, null, null, null, null, true)
