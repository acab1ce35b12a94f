package app.download

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Cancels the running download of [url] in [download] (the url a wallpaper's download in one size
 * was started with); launched by the wallpaper screen's cancel button.
 */
class CancelDownloadContinuation(
    val download: WallpaperDownloadManager,
    val url: Any,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        download.cancel(url as String)
    }
}
