/*
 * Records a new timestamp for a remix each time recordTimestamp is called. It reads the current
 * list from the store's download-event state flow and writes back through the store.
 */
package wallpaper.download

import wallpaper.download.DownloadEventStore as Repository
import app.api.ApiClient
import app.content.id.RemixId
import app.content.id.WallpaperDownloadEvent as WallpaperItem
import kotlinx.coroutines.flow.StateFlow
import java.util.Objects

// Keeps, per wallpaper, the list of times it was recorded
class WallpaperTimestampRecorder(val apiClient: ApiClient, val store: Repository) {
    /**
     * The list flow is resolved lazily on first use, from the store.
     */
    val items: Lazy<Any?> = lazy { store.downloadEvents }

    suspend fun recordTimestamp(id: RemixId) {
        Objects.toString(id)
        @Suppress("UNCHECKED_CAST")
        val current = (items.value as StateFlow<List<WallpaperItem>?>).value
        // A null list counts as empty, and the match compares each item's id with the id's name.
        val existing = (current ?: emptyList()).toList().firstOrNull { remote -> remote.id == id.name }
        if (existing == null) {
            val timestamps = arrayListOf(System.currentTimeMillis())
            store.save(WallpaperItem(id.rawValue(), timestamps), true)
            return
        }
        // An existing item is first saved unchanged with false, then saved again with true and the
        // current time appended, so times [1000] become [1000, now].
        val updated = existing.copy(id = existing.id, times = existing.times)
        store.save(updated, false)
        store.save(existing.copy(times = existing.times + System.currentTimeMillis()), true)
    }
}
