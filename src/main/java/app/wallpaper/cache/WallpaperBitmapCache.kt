package app.wallpaper.cache

import app.content.id.RemixId
import app.wallpaper6.VideoResolution
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import source.BlobSource

/**
 * The downloaded data of each wallpaper, by id and size: the downloader writes a finished
 * download's data handle here, and the latest one of a pair is kept.
 */
class WallpaperBitmapCache {
    val handles = MutableStateFlow<Map<Pair<RemixId, VideoResolution>, BlobSource>>(emptyMap())

    fun write(id: RemixId, size: VideoResolution, handle: BlobSource) {
        handles.update { it + (Pair(id, size) to handle) }
    }
}
