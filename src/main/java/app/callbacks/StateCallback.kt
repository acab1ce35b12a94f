package app.callbacks

import app.content.id.WallpaperId
import app.content.id.WallpaperRemixParallax
import app.showcase2.WallpaperShowcaseViewModel

/**
 * A view model's collector of a state. Kind 14 takes the showcase's current wallpaper and selects it
 * on the status controller (none when there is none), so its photo-library status is checked.
 */
class StateCallback(private val owner: Any, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            14 -> {
                val showcase = owner as WallpaperShowcaseViewModel
                val wallpaper = value as WallpaperRemixParallax?
                showcase.playlistEditor.selectedId.value = wallpaper?.let { WallpaperId(it.id.name) }
            }
        }
    }
}
