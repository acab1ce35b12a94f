package app.settings

import app.content.id.WallpaperRemixParallax
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Reads one field off each remix of a stream of remix lists: kind 9 the top colour shades, kind 10
 * the dark flags (the wallpaper provider's colours and shadow flows over its preview flow); kind 8
 * passes on the values that are set (the session's endpoints once loaded).
 */
class SettingsFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 8) return source.filterNotNull().collect(collector)
        source.map { list ->
            (list as List<*>).map { remix ->
                remix as WallpaperRemixParallax
                if (kind == 9) remix.topColorShade else remix.isDark
            }
        }.collect(collector)
    }
}
