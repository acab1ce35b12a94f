/*
 * Event marking a download as waiting for a free slot, keyed by URL.
 */
package app.download

data class DownloadQueued(
    val url: String
) : Labeled {
    override val label: String
        get() = url

    override fun toString(): String = "Queued(url=$url)"
}
