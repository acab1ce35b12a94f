package wallpaper.download

import catalog.WallpaperId

import size.StaticWallpaperSize

/**
 * Status for a download waiting to start; counts as active, so download does not restart it.
 */
data class WallpaperQueued(
    @JvmField val wallpaperId: WallpaperId,
    override val staticWallpaperSize: StaticWallpaperSize
) : WallpaperStatus {
    override fun toString(): String {
        return "Queued(" +
                "id=" +
                wallpaperId
                .toString() + ", " +
                "staticWallpaperSize=" +
                staticWallpaperSize
                .toString() + ')'
    }
}
