/*
 * Records a failed download of one wallpaper size together with its message. url is null when no
 * address was known.
 */
package wallpaper.download

import app.content.id.WallpaperId

import app.wallpaper6.VideoResolution as StaticWallpaperSize

data class WallpaperError(
    @JvmField val wallpaperId: WallpaperId,
    override val staticWallpaperSize: StaticWallpaperSize,
    @JvmField val url: String?,
    @JvmField val message: String
) : WallpaperStatus {
    /**
     * Both url and message are printed as they are, so a missing url shows as "null".
     */
    override fun toString(): String {
        return "Error(" +
                "id=" +
                wallpaperId
                .toString() + ", " +
                "staticWallpaperSize=" +
                staticWallpaperSize
                .toString() + ", " +
                "url=" +
                url + ", " +
                "message=" +
                message + ')'
    }
}
