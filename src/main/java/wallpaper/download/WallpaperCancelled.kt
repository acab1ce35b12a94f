/*
 * Records that a download of one wallpaper size was cancelled, along with the URL it was fetched
 * from.
 */
package wallpaper.download

import app.content.id.WallpaperId

import app.wallpaper6.VideoResolution as StaticWallpaperSize

data class WallpaperCancelled(
    @JvmField val wallpaperId: WallpaperId,
    override val staticWallpaperSize: StaticWallpaperSize,
    @JvmField val url: String
) : WallpaperStatus {
    /**
     * Only the string changes; equals and hashCode still use all three fields.
     */
    override fun toString(): String {
        return "Cancelled(" +
                "id=" +
                wallpaperId
                .toString() + ", " +
                "staticWallpaperSize=" +
                staticWallpaperSize
                .toString() + ", " +
                "url=" +
                url + ')'
    }
}
