/*
 * Receives an image lookup result and forwards all events of the flow chosen for it into the
 * collector. On success these are the mapped download events; on failure it is a single error
 * event.
 */
package wallpaper.download

import app.content.id.WallpaperRemixParallax
import app.download.Downloader
import kotlinx.coroutines.flow.flow as LambdaFlow
import app.wallpaper6.VideoResolution as ImageSize
import app.image.result.ErrorResult
import app.image.result.ImageResult
import app.image.result.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Turns an image lookup result into the download events of one wallpaper
class WallpaperFetchLambda(val state: WallpaperDownloader, val source: WallpaperRemixParallax,
    val size: ImageSize, val forceRefresh: Boolean) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, value: Any?) {
        val result = value as ImageResult
        val flow: Flow<Any?> = when (result) {
            is SuccessResult -> {
                val url = result.imageModel.url()
                // The URL is cached under the pair of wallpaper id and size before the download
                // starts, so it stays stored even if the download later fails.
                state.cache.map[Pair(source.id, size)] = url
                val downloads = (state.downloadClient as Downloader).download(url)
                FetchWrapper(downloads, source, size, state, forceRefresh)
            }
            is ErrorResult -> LambdaFlow(ResultEventLambda(source, result, size))
        }
        // emitAll suspends until the chosen flow completes, so this call ends only after the last
        // event of the download.
        flowCollector.emitAll(flow)
    }
}
