package app.download

/**
 * Receives every per-URL download event of the [WallpaperDownloadManager]; [WallpaperDownloader]
 * folds them into the overall download state.
 */
interface DownloadHandler {
    suspend fun onDownloadEvent(event: Labeled)
}
