package wallpaper.download

import app.flow2.FlowOperator
import app.request.WallpaperRequest
import kotlinx.coroutines.CoroutineScope
import java.util.Objects

// Publishes a request together with its target on the downloader's request flow
class ErrorLoggingLambda(val payload: WallpaperRequest, val repo: WallpaperDownloader,
    val flow: jj.q_2) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Objects.toString(payload)
        // The request is wrapped with operator code 28 together with its target flow.
        repo.requests.emit(FlowOperator(28, flow, payload))
    }
}
