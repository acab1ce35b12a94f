package app.feed.render

/** Longest text kept by [truncateLongText] before it is cut. */
const val MAX_TEXT_LENGTH = 1000

/**
 * Cuts text longer than [maxLength] characters and marks the cut with an ellipsis; shorter text
 * is returned as it is.
 */
fun String.truncateLongText(maxLength: Int = MAX_TEXT_LENGTH): String =
    if (length <= maxLength) this else take(maxLength) + "\u2026"
