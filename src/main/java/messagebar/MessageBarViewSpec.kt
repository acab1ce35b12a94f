package messagebar

import app.feed.render.ViewSpec

/** How a message bar is laid out: its height, which the feed under it leaves free. */
data class MessageBarViewSpec(val height: Float) : ViewSpec
