/*
 * Marks a download waiting to start. WallpaperDownloader.download treats it as in flight and does
 * not start a second one.
 */
package wallpaper.download

import app.content.id.WallpaperId

import app.wallpaper6.VideoResolution as StaticWallpaperSize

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
