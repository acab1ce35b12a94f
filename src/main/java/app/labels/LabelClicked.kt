package app.labels

import app.feed.render.ViewEvent

/** A click on a label, carrying its text. */
data class LabelClicked(val label: String) : ViewEvent
