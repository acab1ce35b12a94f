package app.download2

import app.download.DownloadError
import app.download.DownloadSuccess
import kotlin.coroutines.Continuation

/**
 * The download outcome steps of [NetworkContentDownloader] (a compiled suspend lambda:
 * `DownloadResultFilter(kind, completion)`); kind 2 lets through the download's end, a success or
 * an error, and none of the events before it.
 * [completion] is the compiled lambda's constructor argument; it holds nothing.
 */
class DownloadResultFilter(private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = when (kind) {
        2 -> value is DownloadSuccess || value is DownloadError
        else -> throw IllegalArgumentException("Unknown DownloadResultFilter kind: $kind")
    }
}
