package app.wallpaper

import app.content.id.RemixId
import app.wallpaper4.LastWallpaperData
import app.wallpaper6.FullResolution
import app.wallpaper6.MatchScreenSize
import app.wallpaper6.MatchScreenSizeWithPadding
import app.wallpaper6.StandardResolution
import app.wallpaper6.VideoResolution

/**
 * The record `CurrentWallpaperManager.trackWallpaperChange` stores for [destination]'s screen, read
 * back (`app.collapsingtoolbar.DispatchingFlowCollector` kinds 24 and 25, `LastWallpaperDataFlow`):
 * "name<>systemId" or "name<>size<>systemId"; any other text gives null.
 */
fun parseLastWallpaperData(stored: String, destination: WallpaperDestination): LastWallpaperData? {
    val parts = stored.split("<>")
    return when (parts.size) {
        2 -> LastWallpaperData(RemixId(parts[0]), null, parts[1].toIntOrNull(), destination)
        3 -> LastWallpaperData(RemixId(parts[0]), sizeOf(parts[1]), parts[2].toIntOrNull(), destination)
        else -> null
    }
}

/** The wallpaper size stored under [value] (its `value` key, e.g. "resSD"). */
private fun sizeOf(value: String): VideoResolution? =
    listOf(
        FullResolution.INSTANCE,
        MatchScreenSize.INSTANCE,
        MatchScreenSizeWithPadding.INSTANCE,
        StandardResolution.INSTANCE,
    ).firstOrNull { it.value == value }
