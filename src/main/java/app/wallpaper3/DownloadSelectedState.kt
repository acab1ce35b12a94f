/*
 * Immutable state holding a wallpaper id and button; toString labels it DownloadSelected instead
 * of the class name.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class DownloadSelectedState(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperActionState() {
    override fun toString(): String = "DownloadSelected(wallpaperId=$wallpaperId, buttonViewState=$buttonViewState)"
}
