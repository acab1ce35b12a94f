/*
 * Passes a download event to the manager's repository, which must be a WallpaperDownloader or the
 * cast throws.
 */
package app.download

class DownloadEventForwarder(
    private val owner: WallpaperDownloadManager
) {
    suspend fun forward(event: Labeled) {
        with(owner) {
            (repository as WallpaperDownloader).onDownloadEvent(event)
        }
    }
}
