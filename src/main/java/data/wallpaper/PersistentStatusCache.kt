/*
 * Keeps photo status entries as a JSON string in the storage settings and exposes them, decoded,
 * as a state flow. The flow starts eagerly in the given scope and is seeded by decoding the
 * current stored value, so readers see entries before the first emission. update decodes the
 * stored string afresh, replaces the entry with the same id and writes the re-encoded list back.
 * That settings change then reaches entries through the map.
 */
package data.wallpaper

import app.storage.decodeStatusEntries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class PersistentStatusCache(
    val storage: StatusCacheStorage,
    scope: CoroutineScope,
) : PhotoStatusSource {
    val entries: StateFlow<List<WallpaperSystemPhotoStatusCacheEntry>>

    init {
        val settings = storage.settings
        entries = settings.photoStatusCache
            .map { decodeStatusEntries(it) }
            .stateIn(scope, SharingStarted.Eagerly, decodeStatusEntries(settings.photoStatusCache.value))
    }

    override fun update(entry: WallpaperSystemPhotoStatusCacheEntry) {
        val id = entry.id
        val storedEntries = decodeStatusEntries(storage.settings.photoStatusCache.value)
        val currentEntry = storedEntries.firstOrNull { it.id == id }
        // An unchanged entry returns early, so no identical write occurs.
        if (currentEntry != null && currentEntry == entry) {
            return
        }

        val newList = storedEntries.toMutableList()
        if (currentEntry != null) {
            newList.remove(currentEntry)
        }
        newList.add(entry)

        val newValue = Json.encodeToString(
            ListSerializer(WallpaperSystemPhotoStatusCacheEntry.serializer()),
            newList,
        )
        storage.settings.photoStatusCache.value = newValue
    }

    override fun getAll(): Flow<List<WallpaperSystemPhotoStatusCacheEntry>> {
        return entries
    }
}
