/*
 * Reports a wallpaper download in progress, with the share received so far when known. Like Queued
 * and DownloadStarting, it makes WallpaperDownloader.download reuse the running download for that
 * key.
 */
package wallpaper.download

import app.content.id.WallpaperId

import app.wallpaper6.VideoResolution as StaticWallpaperSize

data class WallpaperDownloading(
    @JvmField val wallpaperId: WallpaperId,
    override val staticWallpaperSize: StaticWallpaperSize,
    @JvmField val progress: Float?
) : WallpaperStatus {
    /**
     * A null progress prints as "progress=null".
     */
    override fun toString(): String {
        return "Downloading(" +
                "id=" +
                wallpaperId
                .toString() + ", " +
                "staticWallpaperSize=" +
                staticWallpaperSize
                .toString() + ", " +
                "progress=" +
                this.progress
                .toString() + ')'
    }

    companion object {
        /** The fraction of [status]'s download received: its progress while downloading, else unknown (null). */
        @JvmStatic
        fun getProgress(status: WallpaperStatus): Float? = (status as? WallpaperDownloading)?.progress
    }
}
