package wallpaper.download

import app.accountsync.Repository
import app.api.ApiClient
import app.content.id.RemixId
import app.content.id.WallpaperItem
import app.providers.ProviderLambda
import app.time.Clock
import kotlinx.coroutines.flow.StateFlow
import java.util.Objects

// Keeps, per wallpaper, the list of times it was recorded
class WallpaperTimestampRecorder(val apiClient: ApiClient, val store: Repository) {
    /**
     * The list flow is resolved lazily on first use, through provider index 13.
     */
    val items: Lazy<Any?> = lazy(ProviderLambda(this, 13))

    suspend fun recordTimestamp(id: RemixId) {
        Objects.toString(id)
        @Suppress("UNCHECKED_CAST")
        val current = (items.value as StateFlow<List<WallpaperItem>?>).value
        // A null current list is treated as empty, so the first recording creates a new item.
        val existing = (current ?: emptyList()).toList().firstOrNull { remote -> remote.wallpaperId.value == id }
        if (existing == null) {
            val timestamps = arrayListOf(Clock.now())
            // A new item starts with a single timestamp and is saved with the flag set to true.
            store.save(WallpaperItem(id.asString(), timestamps), true)
            return
        }
        // The copy is saved first with the flag false; the new time is then added and the item
        // saved again with true.
        val updated = existing.copy(id = existing.id, times = existing.times)
        store.save(updated, false)
        existing.times.add(Clock.now())
        store.save(existing, true)
    }
}
