/*
 * Keeps photo status entries in memory and publishes them as a state flow. update replaces any
 * entry with the same id by appending the new one at the end, and does so under a lock so that
 * concurrent updates do not overwrite each other's changes.
 */
package data.wallpaper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class InMemoryStatusCache : PhotoStatusSource {
    val entries: MutableStateFlow<MutableList<WallpaperSystemPhotoStatusCacheEntry>> =
        MutableStateFlow(
            ArrayList()
        )
    val lock = Any()

    override fun update(entry: WallpaperSystemPhotoStatusCacheEntry) {
        synchronized(lock) {
            val list = ArrayList(entries.value)
            val currentEntry = list.firstOrNull { it.id == entry.id }
            if (currentEntry != null) {
                list.remove(currentEntry)
            }
            // A new list is set, so collectors get the change.
            entries.value = ArrayList(list).apply { add(entry) }
        }
    }

    override fun getAll(): Flow<List<WallpaperSystemPhotoStatusCacheEntry>> {
        return entries
    }
}
