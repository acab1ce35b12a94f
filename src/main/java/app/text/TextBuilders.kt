package app.text

import app.text.align.TextAlignment
import app.text.style.TextStyle
import textstyle.TextColor

/** Body text, wrapping, in the style's colour. */
fun bodyText(text: String?, alignment: TextAlignment? = null, maxLines: Int? = null): TextContent =
    TextContent(text, TextStyle.Body, null, false, maxLines, alignment, null, null, true)

fun headlineText(text: String?, alignment: TextAlignment? = null): TextContent =
    TextContent(text, TextStyle.Headline, null, false, null, alignment, null, null, true)

fun titleText(text: String?): TextContent =
    TextContent(text, TextStyle.Title, null, false, null, null, null, null, true)

/** The text of a link; how a link looks (colour, underline) is the Link style's. */
fun linkText(text: String?): TextContent =
    TextContent(text, TextStyle.Link, null, false, null, null, null, null, true)

fun buttonText(text: String?, alignment: TextAlignment? = null, maxLines: Int? = null): TextContent =
    TextContent(text, TextStyle.Button, null, false, maxLines, alignment, null, null, true)

/** A settings row's summary line: body text under the title, cut at [maxLines] (null: no limit). */
fun summaryText(text: String?, maxLines: Int? = null): TextContent =
    TextContent(text, TextStyle.Body, null, false, maxLines, null, null, null, true)

fun titleText(text: String?, color: TextColor): TextContent =
    TextContent(text, TextStyle.Title, color.token, false, null, null, null, null, true)

fun bodyText(text: String?, color: TextColor): TextContent =
    TextContent(text, TextStyle.Body, color.token, false, null, null, null, null, true)
