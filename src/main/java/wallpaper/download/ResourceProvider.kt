package wallpaper.download

import app.download.DownloadState
import app.download.DownloadStatus
import kotlinx.coroutines.flow.Flow

/**
 * Hands out the downloads' progress as a flow, as the download repository reads it.
 */
class ResourceProvider(private val downloadStatus: DownloadStatus) {

    /** The downloads' state as it changes. */
    fun getFlowOperator(): Flow<DownloadState> = downloadStatus.statusFlow
}
