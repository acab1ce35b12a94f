package app.download

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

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
) : Downloader {
    companion object {
        const val MAX_PARALLEL_DOWNLOADS = 3
    }

    val downloadLimiter = Semaphore(MAX_PARALLEL_DOWNLOADS)

    /**
     * The events of one download of [url]: queued (when every slot is taken), starting, progress,
     * then success or error. Each is forwarded to the repository before the collector gets it, and
     * a download its collector stops early ends there as cancelled.
     */
    override fun download(url: String): Flow<Labeled> {
        val forwarder = DownloadEventForwarder(this)
        val events = flow {
            var last: Labeled? = null
            try {
                DownloadFlowCollector(this@WallpaperDownloadManager, url).collect { event ->
                    forwarder.forward(event)
                    last = event
                    emit(event)
                }
            } catch (e: Throwable) {
                // A collector that stops mid-download leaves the repository a cancel, so the
                // overall progress can still complete.
                if (last is DownloadQueued || last is DownloadStarting || last is DownloadInProgress) {
                    withContext(NonCancellable) { forwarder.forward(DownloadCancelled(url)) }
                }
                throw e
            }
        }
        // The download runs in a coroutine of its own, which [cancel] stops: its collector then
        // gets a cancel as the last event.
        return channelFlow {
            val job = launch { events.collect { send(it) } }
            running[url] = job
            job.join()
            running.remove(url, job)
            if (job.isCancelled && isActive) send(DownloadCancelled(url))
        }
    }

    /** The coroutine of each url's download, while it runs ([cancel] stops it). */
    val running = ConcurrentHashMap<String, Job>()

    /** Stops the running download of [url], which then ends as cancelled; nothing when none runs. */
    fun cancel(url: String) {
        running[url]?.cancel()
    }
}
