/*
 * Hands a successful download event and its request to the gallery saver, under a fixed album
 * name, when run as a coroutine block.
 */
package wallpaper.download

import app.content.id.WallpaperRemixParallax
import app.wallpaper5.WallpaperSaver as DefaultGallerySaver
import app.wallpaper5.WallpaperHandler as GallerySaver
import kotlinx.coroutines.CoroutineScope
import java.util.Objects

// Saves a downloaded wallpaper to the device gallery album
class GallerySaveLambda(val state: WallpaperDownloader, val event: WallpaperSuccess,
    val request: WallpaperRemixParallax) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast below throws ClassCastException if the resolved saver is any other handler
        // type.
        val saver: GallerySaver = state.gallerySaver.value
        (saver as DefaultGallerySaver).handleRequest(event, request, "Brightwall")
        Objects.toString(request.id)
    }
}
