package wallpaper.download

import app.content.id.RemixId
import app.wallpaper6.VideoResolution as ImageSize
import kotlinx.coroutines.CoroutineScope
import java.util.Objects

// Writes the downloaded data of a finished wallpaper download to the file store
class WallpaperUpdateLambda(val state: WallpaperDownloader, val key: RemixId, val size: ImageSize, val event: WallpaperSuccess) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The file is keyed by wallpaper id and size, which matches the key used for urlCache.
        state.fileStore.write(key, size, event.dataHandle)
        Objects.toString(key)
    }
}
