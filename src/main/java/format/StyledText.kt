package format

import app.text.TextContent
import app.text.style.TextStyle

/** A settings list's section heading: [text] set in the section-header style. */
fun styledTextOf(text: String): TextContent =
    TextContent(text, TextStyle.SectionHeader, null, false, null, null, null, null, true)
