package app.download

/**
 * A per-URL download event; [label] is the URL it belongs to, which the downloader uses to match
 * events of the same download.
 */
sealed interface Labeled {
    val label: String
}
