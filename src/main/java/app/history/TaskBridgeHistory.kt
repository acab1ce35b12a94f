package app.history

import app.settings8.PlayerSnapshot
import kotlinx.serialization.json.Json
import wallpaper.history.OrderedWallpaper
import wallpaper.history.OrderedWallpapers

/**
 * The ordered wallpaper history kept in [store]'s history setting: [entries] start from the stored
 * JSON (none while it is blank) and [last] from the newest of them.
 */
class TaskBridgeHistory(val store: PlayerSnapshot) {
    val entries: List<OrderedWallpaper> = ArrayList(
        (store.wallpaperHistorySetting().get() as String).let {
            if (it.isBlank()) emptySet() else Json.decodeFromString(OrderedWallpapers.serializer(), it).wallpapers
        }
    )
    var last: OrderedWallpaper? = entries.lastOrNull()
}
