package app.flow5

import app.content.id.WallpaperRemixParallax
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Maps a stream of wallpaper-item lists; kind 18 (the wallpaper provider's preview flow) keeps the
 * remixes of each list, in their order.
 */
class FlowMapper(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.map { list -> (list as List<*>).filterIsInstance<WallpaperRemixParallax>() }.collect(collector)
    }
}
