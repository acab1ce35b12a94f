package wallpaper.download

import keys.DownloadKey as WallpaperRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Objects

// Publishes a request together with its target on the downloader's request flow
class ErrorLoggingLambda(val payload: WallpaperRequest, val repo: WallpaperDownloader,
    val flow: Flow<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Objects.toString(payload)
        // The request's events are paired with its key, which the state map files them under.
        repo.requests.emit(flow.map { status -> Pair(payload, status) })
    }
}
