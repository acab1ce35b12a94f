package wallpaper.download

import app.content.id.WallpaperRemixParallax
import app.download.Labeled
import app.wallpaper6.VideoResolution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The download events of one url turned into the wallpaper's status events ([EventMapper]): what
 * [WallpaperFetchLambda] forwards once the wallpaper's url is known.
 */
class FetchWrapper(
    val downloads: Flow<Labeled>,
    val source: WallpaperRemixParallax,
    val size: VideoResolution,
    val state: WallpaperDownloader,
    val forceRefresh: Boolean,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        downloads.collect(EventMapper(collector, source, size, state, forceRefresh))
    }
}
