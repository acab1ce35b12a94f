package app.download

import kotlinx.coroutines.flow.Flow

/** The state of the downloads, as it changes. */
interface DownloadStatus {
    val statusFlow: Flow<DownloadState>
}
