package wallpaper.download

import catalog.ContentId

import size.StaticWallpaperSize

import storage.DataHandle

/**
 * Status for a finished download holding the data handle.
 */
data class WallpaperSuccess(
    @JvmField val wallpaperId: ContentId,
    @JvmField val dataHandle: DataHandle,
    override val staticWallpaperSize: StaticWallpaperSize,
    @JvmField val logData: String?
) : WallpaperStatus {
    /**
     * The size is left out of this text, though it takes part in equality.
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
