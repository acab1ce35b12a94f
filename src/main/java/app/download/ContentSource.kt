package app.download

import kotlinx.coroutines.flow.Flow

/**
 * A remote file store; [downloadFile] emits the download events of one file (starting, then a
 * DownloadResult or a DownloadError).
 */
interface ContentSource {
    fun downloadFile(path: String, dataSuffix: Boolean): Flow<Any>
}
