package progress

import wallpaper.download.WallpaperDownloading
import wallpaper.download.WallpaperStatus

/** The fraction of this download received ([WallpaperDownloading.getProgress]). */
fun WallpaperStatus.progressOf(): Float? = WallpaperDownloading.getProgress(this)
