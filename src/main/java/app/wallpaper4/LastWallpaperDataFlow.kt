package app.wallpaper4

import app.wallpaper.WallpaperDestination
import app.wallpaper.parseLastWallpaperData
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

    private fun parse(stored: String?): LastWallpaperData? =
        stored?.let { parseLastWallpaperData(it, destination) }
}
