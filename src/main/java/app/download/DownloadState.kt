package app.download

/**
 * Overall state of a batch of downloads: idle, in progress, or completed.
 */
sealed interface DownloadState

/** Nothing has been downloaded yet. */
data object DownloadIdle : DownloadState

/**
 * A batch under way: [progress] in 0..1, [processed] URLs finished out of [total] queued.
 */
data class DownloadProgress(val progress: Float, val processed: Int, val total: Int) : DownloadState
