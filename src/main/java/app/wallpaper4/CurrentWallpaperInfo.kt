/*
 * Pairs the remix behind a system wallpaper with its optional static size.
 */
package app.wallpaper4

import app.content.id.RemixId
import app.wallpaper6.VideoResolution as WallpaperSize

data class CurrentWallpaperInfo(
    val wallpaperId: RemixId,
    val staticWallpaperSize: WallpaperSize?
)
