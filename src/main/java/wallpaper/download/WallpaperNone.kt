package wallpaper.download

import catalog.ContentId

import size.StaticWallpaperSize

/**
 * Status when nothing is known; the size may be null.
 */
data class WallpaperNone(
    @JvmField val wallpaperId: ContentId,
    override val staticWallpaperSize: StaticWallpaperSize?
) : WallpaperStatus {
    /**
     * Output is prefixed None, not the class name.
     */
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
