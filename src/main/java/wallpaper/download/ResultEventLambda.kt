/*
 * Used as the body of a flow builder, it emits exactly one error event for the request's id and
 * size, with no URL and with the error result's message.
 */
package wallpaper.download

import app.content.id.WallpaperId
import app.content.id.WallpaperRemixParallax
import app.wallpaper6.VideoResolution as ImageSize
import app.image.result.ErrorResult
import app.image.result.ImageResult
import kotlinx.coroutines.flow.FlowCollector

// Emits the error event for a failed image lookup
class ResultEventLambda(val state: WallpaperRemixParallax, val source: ImageResult,
    val size: ImageSize) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        val e = WallpaperError(WallpaperId(state.id.name), size, null,
            (source as ErrorResult).errorMessage)
        flowCollector.emit(e)
    }
}
