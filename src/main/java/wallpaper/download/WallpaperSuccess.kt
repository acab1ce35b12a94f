/*
 * Holds a finished download's data handle and optional log text.
 * WallpaperDownloader.saveDownloaded takes this status to save the wallpaper to the gallery.
 */
package wallpaper.download

import app.content.id.WallpaperId as ContentId

import app.wallpaper6.VideoResolution as StaticWallpaperSize

import source.BlobSource as DataHandle

data class WallpaperSuccess(
    @JvmField val wallpaperId: ContentId,
    @JvmField val dataHandle: DataHandle,
    override val staticWallpaperSize: StaticWallpaperSize,
    @JvmField val logData: String?
) : WallpaperStatus {
    /**
     * staticWallpaperSize is left out of the string, and logData is labelled with a colon rather
     * than "=".
     */
    override fun toString(): String {
        return "Success(" +
                "id=" +
                wallpaperId
                .toString() + ", " +
                "dataHandle=" +
                dataHandle
                .toString() + ", " +
                "logData: " +
                logData + ')'
    }
}
