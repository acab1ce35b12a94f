package wallpaper.download

import app.wallpaper6.VideoResolution

/**
 * The download status of one wallpaper at one size (None, Queued, DownloadStarting, Downloading,
 * Success, Error, Cancelled), as WallpaperDownloader keeps them per download key.
 */
sealed interface WallpaperStatus {
    /** The size being downloaded; WallpaperNone may not know it. */
    val staticWallpaperSize: VideoResolution?
}
