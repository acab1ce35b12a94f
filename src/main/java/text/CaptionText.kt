package text

import app.fontsize.TextDescriber
import app.fontsize.TextPresets
import app.fontsize.createCaption

/** This text as a caption of the given [preset] (the account screen's email line). */
fun String.createCaptionText(preset: TextPresets): TextDescriber =
    when (preset) {
        TextPresets.Caption -> createCaption(this)
    }
