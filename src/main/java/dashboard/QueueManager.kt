package dashboard

import app.content.id.RemixId
import app.files.FileStore
import app.settings3.JobQueue
import app.wallpaper.cache.WallpaperBitmapCache
import app.wallpaper6.VideoResolution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * The reward ads still to be watched before each wallpaper of this session is unlocked, and, as the
 * wallpaper screen's [FileStore], whether a wallpaper's file in a size is stored (the downloads'
 * data in [cache]).
 */
class QueueManager(
    val dashboard: DashboardViewModel,
    val queue: JobQueue,
    val scope: CoroutineScope,
    private val cache: WallpaperBitmapCache,
) : FileStore {

    /** Per wallpaper, its count of reward ads still to be watched. */
    val counters: MutableMap<RemixId, MutableStateFlow<Int>> = ConcurrentHashMap()

    /** The ads still to be watched for [remixId]: a wallpaper first seen starts at the dashboard's count. */
    fun observe(remixId: RemixId): StateFlow<Int> =
        counters.getOrPut(remixId) { MutableStateFlow((dashboard.primaryFlow.value as Number).toInt()) }

    override fun observeArtist(id: RemixId) = observe(id)

    override fun exists(id: RemixId, size: VideoResolution) = cache.handles.value.containsKey(Pair(id, size))
}
