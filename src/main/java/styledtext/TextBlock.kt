package styledtext

import app.text.TextContent
import app.text.style.TextStyle
import typography.TextRole

/** One block of a settings footer: [text] as body text, in the given [role]. */
fun textBlock(text: String, role: TextRole): TextContent =
    TextContent(text, TextStyle.Body, null, false, null, null, null, null, true)
