/*
 * Marks a download of one wallpaper size as begun. While this is the key's state,
 * WallpaperDownloader.download follows the existing download instead of starting another.
 */
package wallpaper.download

import app.content.id.WallpaperId

import app.wallpaper6.VideoResolution as StaticWallpaperSize

data class WallpaperDownloadStarting(
    @JvmField val wallpaperId: WallpaperId,
    override val staticWallpaperSize: StaticWallpaperSize
) : WallpaperStatus {
    override fun toString(): String {
        return "DownloadStarting(" +
                "id=" +
                wallpaperId
                .toString() + ", " +
                "staticWallpaperSize=" +
                staticWallpaperSize
                .toString() + ')'
    }
}
