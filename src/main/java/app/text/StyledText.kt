package app.text

import app.fontsize.TextDescriber
import app.fontsize.createText
import typography.TextStyle

/** [text] set in [style], aligned as its layout aligns it. */
fun styledText(text: String, style: TextStyle): TextDescriber = createText(style, text, null)
