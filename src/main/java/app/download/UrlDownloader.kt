package app.download

import app.flow.session.ConnectivityMonitor
import app.flow3.FlowSource
import app.settings7.Logger
import app.settings7.d
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import source.DiskBacked
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext

/**
 * Downloads URLs (http(s), or file: for local content) into the app's cache directory. A URL is
 * fetched once at a time: requests for a URL already being fetched wait for that fetch, which runs
 * in [scope] so that it finishes even when the request that started it stops waiting.
 */
class UrlDownloader(
    private val scope: CoroutineScope,
    private val connectivity: ConnectivityMonitor,
    private val activityHolder: app.context2.ContextHolder,
    val dispatchers: FlowSource,
) : ContextHolder {

    companion object {
        val logger = Logger(6, "UrlDownloader", false)
        private const val BUFFER_SIZE = 8 * 1024
    }

    /** A running fetch with its progress, shared by every request waiting for the same URL. */
    class ActiveDownload(val fetch: Deferred<File>, val progress: MutableStateFlow<Float?>)

    /** The fetch running for each URL; it leaves the map when it ends, however it ends. */
    val activeDownloads: MutableMap<String, ActiveDownload> = ConcurrentHashMap()

    override suspend fun download(url: String, onProgress: (Float?) -> Unit): DownloadSuccess = coroutineScope {
        val active = activeDownloads.getOrPut(url) {
            val fetchProgress = MutableStateFlow<Float?>(null)
            val fetch = scope.async(dispatchers.io, CoroutineStart.LAZY) {
                try {
                    fetch(url, fetchProgress)
                } finally {
                    activeDownloads.remove(url)
                }
            }
            ActiveDownload(fetch, fetchProgress)
        }
        val reporter = launch { active.progress.collect { onProgress(it) } }
        try {
            active.fetch.start()
            DownloadSuccess(url, DiskBacked(active.fetch.await().absolutePath))
        } finally {
            reporter.cancel()
        }
    }

    /** Copies the URL's content to a cache file, replacing an earlier copy only once complete. */
    private suspend fun fetch(url: String, fetchProgress: MutableStateFlow<Float?>): File {
        val dir = File(activityHolder.context.cacheDir, "downloads").apply { mkdirs() }
        val name = Integer.toHexString(url.hashCode()) + "-" + url.substringAfterLast('/').substringBefore('?').takeLast(64)
        val target = File(dir, name)
        val partial = File(dir, "$name.part")
        logger.d("Downloading $url to $target")
        val connection = URL(network.serviceUrl(url)).openConnection()
        if (connection is HttpURLConnection) {
            if (!connectivity.isConnected) throw IOException("No network connection")
            val code = connection.responseCode
            if (code !in 200..299) {
                val message = connection.responseMessage
                connection.disconnect()
                throw IOException("HTTP $code $message")
            }
        }
        val total = connection.contentLengthLong
        try {
            connection.getInputStream().use { input ->
                partial.outputStream().use { output ->
                    val buffer = ByteArray(BUFFER_SIZE)
                    var received = 0L
                    while (true) {
                        coroutineContext.ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        received += read
                        if (total > 0) fetchProgress.value = (received.toFloat() / total).coerceAtMost(1f)
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!partial.renameTo(target)) throw IOException("Cannot move $partial to $target")
        } finally {
            partial.delete()
            (connection as? HttpURLConnection)?.disconnect()
        }
        return target
    }
}
