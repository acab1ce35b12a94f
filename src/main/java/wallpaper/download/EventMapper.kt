/*
 * Converts each download status of one wallpaper request into the matching wallpaper event and
 * passes it to the upstream collector. On a success it first launches a background write of the
 * downloaded data to the file store, and when forceRefresh is set it also saves the download
 * before the event goes out.
 */
package wallpaper.download

import app.content.id.WallpaperId
import app.content.id.WallpaperRemixParallax
import app.download.DownloadCancelled
import app.download.DownloadError
import app.download.DownloadInProgress
import app.download.DownloadQueued
import app.download.DownloadStarting
import app.download.Labeled as DownloadStatus
import app.download.DownloadSuccess
import app.wallpaper6.VideoResolution as ImageSize
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.Objects

// Maps download statuses to wallpaper events; a success also stores the file and may save it
class EventMapper(val upstream: FlowCollector<Any?>, val request: WallpaperRemixParallax,
    val size: ImageSize, val repo: WallpaperDownloader, val forceRefresh: Boolean) : FlowCollector<DownloadStatus> {
    override suspend fun emit(s: DownloadStatus) {
        val flowCollector = upstream
        val wallpaperId = WallpaperId(request.id.name)
        val staticWallpaperSize = size
        // The when covers all six status types, and every event gets the same id, built from the
        // request id's name, and the requested size.
        val e: WallpaperStatus = when (s) {
            is DownloadCancelled -> WallpaperCancelled(wallpaperId, staticWallpaperSize, s.url)
            is DownloadStarting -> WallpaperDownloadStarting(wallpaperId, staticWallpaperSize)
            is DownloadInProgress -> WallpaperDownloading(wallpaperId, staticWallpaperSize, s.progress)
            is DownloadError -> WallpaperError(wallpaperId, staticWallpaperSize, s.url, s.message)
            is DownloadQueued -> WallpaperQueued(wallpaperId, staticWallpaperSize)
            is DownloadSuccess -> WallpaperSuccess(wallpaperId, s.dataHandle, staticWallpaperSize, s.url)
        }
        if (e is WallpaperSuccess) {
            val a = request.id
            Objects.toString(a)
            val p = WallpaperUpdateLambda(repo, a, size, e)
            // launch returns at once, so the file write runs on the downloader's scope while this
            // method goes on to emit the event.
            repo.scope.launch(block = p)
            if (forceRefresh) {
                repo.saveDownloaded(request, e)
            }
        }
        flowCollector.emit(e)
    }
}
