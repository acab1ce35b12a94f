package app.download

import source.DataHandle

/**
 * Finished download for one URL, holding a handle to its data.
 */
data class DownloadSuccess(
    val url: String,
    val dataHandle: DataHandle
) : Labeled {
    override val label: String
        get() = url

    override fun toString(): String = "Success(url=$url, dataHandle=$dataHandle)"
}
