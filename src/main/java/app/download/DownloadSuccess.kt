/*
 * Event for a finished download, carrying its URL and a handle to the downloaded data.
 */
package app.download

import source.BlobSource

data class DownloadSuccess(
    val url: String,
    val dataHandle: BlobSource
) : Labeled {
    override val label: String
        get() = url

    override fun toString(): String = "Success(url=$url, dataHandle=$dataHandle)"
}
