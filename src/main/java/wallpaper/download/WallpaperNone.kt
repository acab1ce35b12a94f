/*
 * The status WallpaperDownloader.observeDownload emits when no state matches. staticWallpaperSize
 * is null when any size was being watched.
 */
package wallpaper.download

import app.content.id.WallpaperId as ContentId

import app.wallpaper6.VideoResolution as StaticWallpaperSize

data class WallpaperNone(
    @JvmField val wallpaperId: ContentId,
    override val staticWallpaperSize: StaticWallpaperSize?
) : WallpaperStatus {
    override fun toString(): String {
        return "None(" +
                "id=" +
                wallpaperId
                .toString() + ", " +
                "staticWallpaperSize=" +
                staticWallpaperSize
                .toString() + ')'
    }
}
