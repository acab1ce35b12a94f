package format

import app.fontsize.TextDescriber
import app.fontsize.createDisplay

/** This text in the Display style (the account screen's name line). */
fun String.createDisplayText(): TextDescriber = createDisplay(this)
