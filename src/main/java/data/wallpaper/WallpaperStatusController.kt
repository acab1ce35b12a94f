package data.wallpaper

import app.content.id.RemixId
import app.content.id.WallpaperId
import app.lifecycle.VisibilityTracker
import app.systemphoto.ExistsInPhotoLibrary
import app.systemphoto.SystemPhotoStatus
import app.systemphoto.SystemPhotoStatusChecker
import app.util.launchCollect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class WallpaperStatusController(
    val checker: SystemPhotoStatusChecker,
    val statusStore: PhotoStatusStore,
    visibilityTracker: VisibilityTracker,
    scope: CoroutineScope,
) {
    val selectedId = MutableStateFlow<WallpaperId?>(null)

    init {
        val visible = visibilityTracker.isVisible()
        // Only check the selected wallpaper while it is visible.
        combine(selectedId, visible) { id, isVisible -> if (isVisible) id else null }
            .launchCollect(scope) { id ->
                if (id != null) {
                    // A new selection or becoming visible again starts a fresh check; while hidden
                    // the id maps to null and nothing loads.
                    loadStatus(id)
                }
            }
    }

    /** Makes the remix [remixId] the selected wallpaper, whose photo status is then checked. */
    fun select(remixId: RemixId) {
        selectedId.value = WallpaperId(remixId.name)
    }

    suspend fun loadStatus(source: WallpaperId) {
        val status = statusStore.getStatus(source)
        // Only entries already known to be in the photo library are re-checked; other statuses are
        // left as they are.
        if (status is ExistsInPhotoLibrary) {
            val checked = checker.checkStatus(status.systemPhotoId)
            storeStatus(source, checked)
        }
    }

    fun storeStatus(
        id: WallpaperId,
        status: SystemPhotoStatus,
    ) {
        statusStore.setStatus(id, status)
    }

    /**
     * The photo-library status of the remix [id] as the status store holds it, [default] while it
     * holds none.
     */
    fun observeStatus(id: RemixId, default: SystemPhotoStatus?): Flow<SystemPhotoStatus?> {
        val wallpaperId = WallpaperId(id.name)
        val store = statusStore
        return if (store is PhotoStatusStoreImpl) store.statuses.map { it[wallpaperId] ?: default }
        else flowOf(store.getStatus(wallpaperId) ?: default)
    }
}
