package app.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Semaphore

/**
 * Downloads wallpaper images by URL through [context] (the [UrlDownloader]), at most
 * [MAX_PARALLEL_DOWNLOADS] at once, and passes every download event to [repository] (the
 * [WallpaperDownloader], which publishes the overall progress). [scope] runs work that outlives a
 * screen.
 */
class WallpaperDownloadManager(
    val context: ContextHolder,
    val repository: DownloadHandler,
    val scope: CoroutineScope,
) {
    companion object {
        const val MAX_PARALLEL_DOWNLOADS = 3
    }

    val downloadLimiter = Semaphore(MAX_PARALLEL_DOWNLOADS)

    /**
     * The events of one download of [url]: queued (when every slot is taken), starting, progress,
     * then success or error. Each is forwarded to the repository before the collector gets it.
     */
    fun download(url: String): Flow<Labeled> {
        val forwarder = DownloadEventForwarder(this)
        return flow { DownloadFlowCollector(this@WallpaperDownloadManager, url).collect(this) }
            .onEach { forwarder.forward(it) }
    }
}
