package app.flow5

import app.content.id.WallpaperRemixParallax
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Maps a stream of lists; kind 18 (the wallpaper provider's preview flow) keeps the remixes of each
 * item list, in their order; kind 4 (the artist state holder's loading flow) passes each list on.
 */
class FlowMapper(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.map { list ->
            if (kind == 18) (list as List<*>).filterIsInstance<WallpaperRemixParallax>() else list as List<*>
        }.collect(collector)
    }
}
