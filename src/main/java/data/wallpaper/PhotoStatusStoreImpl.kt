package data.wallpaper

import app.content.id.WallpaperId
import app.systemphoto.SystemPhotoStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [PhotoStatusStore] over [cache]: the statuses are held in memory, filled from the cache's stored
 * entries by [statusCollector] (launched in [scope] when the store is built), and each new status
 * is written to the cache after the in-memory value is set.
 */
class PhotoStatusStoreImpl(
    val cache: PhotoStatusSource,
    scope: CoroutineScope,
) : PhotoStatusStore {
    val statuses = MutableStateFlow<Map<WallpaperId, SystemPhotoStatus>>(emptyMap())

    init {
        scope.launch(block = statusCollector(this))
    }

    fun onEntriesChanged(entries: List<WallpaperSystemPhotoStatusCacheEntry>) {
        statuses.update { current -> current + entries.associate { it.id to it.status } }
    }

    override fun getStatus(id: WallpaperId): SystemPhotoStatus? = statuses.value[id]

    override fun setStatus(id: WallpaperId, status: SystemPhotoStatus) {
        statuses.update { it + (id to status) }
        cache.update(WallpaperSystemPhotoStatusCacheEntry(id, status))
    }
}
