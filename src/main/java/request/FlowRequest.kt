package request

import app.content.id.Id
import app.content.id.WallpaperItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * One of [app.wallpaper6.WallpaperFlowProvider]'s look-ups by id over one of its source's lists:
 * kind 2 the category in the category list, 3 the wallpaper item in the item list, 5 the remix in
 * the remix list. Each list emitted gives its first entry with that id, or null when none has it.
 */
class FlowRequest(private val kind: Int, private val source: Flow<*>, private val id: Id) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.map { list -> (list as List<*>).firstOrNull { (it as WallpaperItem).getId() == id } }.collect(collector)
    }
}
