package wallpaper.download

import app.content.id.WallpaperRemixParallax
import app.gallery.DefaultGallerySaver
import app.gallery.GallerySaver
import kotlinx.coroutines.CoroutineScope
import java.util.Objects

// Saves a downloaded wallpaper to the device gallery album
class GallerySaveLambda(val state: WallpaperDownloader, val event: WallpaperSuccess,
    val request: WallpaperRemixParallax) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saver: GallerySaver = state.gallerySaver.value
        (saver as DefaultGallerySaver).save(event, request, "Brightwall")
        Objects.toString(request.id)
    }
}
