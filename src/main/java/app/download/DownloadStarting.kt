/*
 * Event marking a download as holding a slot and beginning, keyed by URL.
 */
package app.download

data class DownloadStarting(
    val url: String
) : Labeled {
    override val label: String
        get() = url
}
