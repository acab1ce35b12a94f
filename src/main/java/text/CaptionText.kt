package text

import app.fontsize.TextDescriber
import app.fontsize.TextPresets
import app.fontsize.createText

/** This text in the given [preset] (the account screen's email line, a caption). */
fun String.createCaptionText(preset: TextPresets): TextDescriber = createText(preset, this, null)
