package data.wallpaper

import app.content.id.RemixId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * What [PhotoStatusRepositoryDefault] launches when it is built: the statuses stored in its sink,
 * now and as they change, are set on the repository's flow of each wallpaper (created with the
 * stored status when absent). The stored entries name the wallpaper by [app.content.id.WallpaperId],
 * the repository by the remix id of the same name (as [PhotoStatusRepositoryDefault.publish] stores
 * it).
 */
class StatusCollector(
    private val repository: PhotoStatusRepositoryDefault,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled suspend-lambda form the repository builds: (repository, completion). */
    constructor(repository: PhotoStatusRepositoryDefault, completion: Continuation<*>?) : this(repository)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        repository.statusSink.getAll().collect { entries ->
            for (entry in entries) {
                val flow = repository.getOrCreate(RemixId(entry.id.name), entry.status) as MutableStateFlow<Any?>
                flow.value = entry.status
            }
        }
    }
}
