/*
 * Event reporting a failed download with its message, keyed by its URL.
 */
package app.download

data class DownloadError(
    val url: String,
    val message: String
) : Labeled {
    override val label: String
        get() = url

    override fun toString(): String = "Error(url=$url, message=$message)"
}
