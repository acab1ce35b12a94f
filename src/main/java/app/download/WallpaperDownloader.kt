/*
 * Merges per-URL download events into a single batch state exposed as a StateFlow, handling them
 * one at a time under a mutex. Queued or starting URLs join the batch, progress events update
 * their entry, and finishing events remove it and count it as processed. Once all are processed,
 * completion is published and the batch resets.
 */
package app.download

import app.flows.launchCollect
import app.settings7.Logger
import app.settings7.d
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WallpaperDownloader(scope: CoroutineScope) : Presenter, DownloadHandler, DownloadStatus {

    companion object {
        private val logger = Logger(6, "WallpaperDownload", false)
    }

    /**
     * URLs of the current batch; its size is the batch total.
     */
    private val urls = mutableListOf<String>()
    private var processedCount: Int = 0
    /**
     * Latest live event for each unfinished batch URL.
     */
    private val downloadStates = mutableListOf<Labeled>()
    // Errors of the running batch; their events leave downloadStates, so they are kept here for
    // the completion state.
    private val failures = mutableListOf<DownloadError>()
    val state = MutableStateFlow<DownloadState>(DownloadIdle)
    private val mutex = Mutex()

    init {
        launchCollect(state, scope) {
            logger.d("Downloader status: $it")
        }
    }

    private fun publishProgress() {
        val list = downloadStates
        val inProgress = list.filterIsInstance<DownloadInProgress>()
        val starting = list.filterIsInstance<DownloadStarting>()
        // Mean of the running downloads' progress with null as 0, e.g. 0.5 and null give 0.25; a
        // divisor of at least 1 avoids dividing by zero.
        val avgProgress = inProgress.map { it.progress ?: 0f }.sum() / inProgress.size.coerceAtLeast(1)
        val errors = failures.toList()
        val processed = processedCount
        // E.g. 3 URLs with 1 error and no live entries give a success count of 2.
        val result: DownloadState? = if (list.size == 0 && urls.isNotEmpty() && processedCount == urls.size) {
            DownloadCompleted(errors.ifEmpty { null }, urls.size - errors.size).also {
                urls.clear()
                processedCount = 0
                failures.clear()
            }
        } else if (processed > -1 && inProgress.isNotEmpty()) {
            // Scales the mean into 0.12 to 1, e.g. 0.5 gives 0.56.
            DownloadProgress(progress = avgProgress * .88f + .12f, processed, urls.size)
        } else if (processed > -1 && (starting.isNotEmpty() || list.isNotEmpty())) {
            // Only queued or starting entries remain, so a fixed 0.1 is shown.
            DownloadProgress(progress = .1f, processed, urls.size)
        } else null
        result?.let {
            logger.d("Progress: $it")
            state.value = it
        }
    }

    override suspend fun onDownloadEvent(event: Labeled) {
        mutex.withLock {
            when (event) {
                is DownloadQueued, is DownloadStarting -> {
                    // A URL already in the batch adds no second entry, so a Starting that follows
                    // a Queued is ignored.
                    if (!urls.contains(event.label)) {
                        // A new batch starts from zero progress.
                        if (state.value is DownloadIdle || state.value is DownloadCompleted) {
                            state.value = DownloadProgress(0f, 0, urls.size)
                        }
                        urls.add(event.label)
                        downloadStates.add(event)
                    }
                }

                is DownloadInProgress -> {
                    val index = downloadStates.indexOfFirst { it.label == event.label }
                    if (index != -1) {
                        downloadStates[index] = event
                    }
                }

                is DownloadSuccess, is DownloadError, is DownloadCancelled -> {
                    // processedCount rises once for each finishing event, even if no entry was
                    // removed.
                    downloadStates.removeAll { it.label == event.label }
                    if (event is DownloadError) failures.add(event)
                    processedCount++
                }
            }
            publishProgress()
        }
    }

    /** The overall download state ([state]) as the artist repository follows it. */
    override val statusFlow: Flow<DownloadState> get() = state
}
