package app.wallpaper4

import app.content.id.RemixId
import app.wallpaper.WallpaperDestination
import app.wallpaper6.FullResolution
import app.wallpaper6.MatchScreenSize
import app.wallpaper6.MatchScreenSizeWithPadding
import app.wallpaper6.StandardResolution
import app.wallpaper6.VideoResolution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The record [CurrentWallpaperManager.trackWallpaperChange] stores for one screen, read back from
 * its setting: kind 3 reads the lock screen's (`PlayerSnapshot.getFooter()`), kind 4 the home
 * screen's (`getTimestamp()`). The stored text is "name<>systemId" or "name<>size<>systemId"; no
 * or an unreadable record gives null.
 */
class LastWallpaperDataFlow(
    private val source: StateFlow<*>,
    kind: Int,
) : Flow<LastWallpaperData?> {

    private val destination = when (kind) {
        3 -> WallpaperDestination.LockScreen
        4 -> WallpaperDestination.HomeScreen
        else -> throw IllegalArgumentException("No wallpaper record of kind $kind")
    }

    override suspend fun collect(collector: FlowCollector<LastWallpaperData?>) {
        source.map { parse(it as String?) }.collect(collector)
    }

    private fun parse(stored: String?): LastWallpaperData? {
        val parts = stored?.split("<>") ?: return null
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
}
