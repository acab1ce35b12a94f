/*
 * Event carrying a download's progress value; a null progress counts as zero when averaged.
 */
package app.download

data class DownloadInProgress(
    val url: String,
    val progress: Float?
) : Labeled {
    override val label: String
        get() = url

    override fun toString(): String = "Downloading(url=$url, progress=$progress)"
}
