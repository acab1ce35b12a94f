package app.flow5

import androidx.compose.ui.graphics.Color
import app.content.id.WallpaperRemixParallax
import app.navigation.DynamicColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Maps a stream of lists; kind 18 (the wallpaper provider's preview flow) keeps the remixes of each
 * item list, in their order; kind 4 (the artist state holder's loading flow) passes each list on;
 * kind 3 (the artist view model's toolbar colour) makes each colour a [DynamicColor] of its value.
 */
class FlowMapper(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.map { list ->
            if (kind == 3) DynamicColor(colorValue(list)) else if (kind == 18) (list as List<*>).filterIsInstance<WallpaperRemixParallax>() else list as List<*>
        }.collect(collector)
    }

    companion object {
        /** The packed value of a Compose [Color] handed over boxed (as decompiled Java holds it). */
        @JvmStatic
        fun colorValue(color: Any?): Long = (color as Color).value.toLong()
    }
}
