package app.download

import kotlinx.coroutines.flow.Flow

/**
 * Downloads one URL, emitting its per-URL events (queued, starting, progress, then success, error
 * or cancel); [WallpaperDownloadManager] is the app's.
 */
interface Downloader {
    fun download(url: String): Flow<Labeled>
}
