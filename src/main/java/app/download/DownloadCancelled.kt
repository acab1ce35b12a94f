/*
 * Event marking a download as cancelled, keyed by its URL.
 */
package app.download

data class DownloadCancelled(
    val url: String
) : Labeled {
    override val label: String
        get() = url

    override fun toString(): String = "Cancelled(url=$url)"
}
