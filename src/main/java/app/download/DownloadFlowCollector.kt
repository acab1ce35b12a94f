/*
 * Runs one URL's download inside a slot of the manager's download limiter. It emits Queued when no
 * slot is free, Starting once one is held, and then each event of the downloader's callback flow.
 */
package app.download

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.withPermit

class DownloadFlowCollector(
    private val owner: WallpaperDownloadManager,
    private val url: String
) {
    suspend fun collect(collector: FlowCollector<Labeled>) {
        with(owner) {
            // No free download slot: report the download as queued before waiting for one
            if (downloadLimiter.availablePermits == 0) {
                collector.emit(DownloadQueued(url))
            }
            downloadLimiter.withPermit {
                collector.emit(DownloadStarting(url))
                val downloader = context as UrlDownloader
                // The callback flow runs on the IO dispatcher, and the permit stays held until
                // that flow finishes.
                callbackFlow(DownloadStarter(downloader, url))
                    .flowOn(downloader.dispatchers.io)
                    .collect {
                        collector.emit(it)
                    }
            }
        }
    }
}
