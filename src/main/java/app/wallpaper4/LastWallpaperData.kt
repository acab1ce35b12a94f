/*
 * A saved apply record: remix, optional static size, resulting system id and destination.
 */
package app.wallpaper4

import app.content.id.RemixId
import app.wallpaper.WallpaperDestination
import app.wallpaper6.VideoResolution as WallpaperSize

data class LastWallpaperData(
    val remixId: RemixId,
    val staticWallpaperSize: WallpaperSize?,
    val systemWallpaperId: Int?,
    val destination: WallpaperDestination
)
