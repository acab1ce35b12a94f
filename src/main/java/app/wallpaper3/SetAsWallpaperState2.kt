/*
 * Immutable state holding a wallpaper id and button; toString labels it SetAsWallpaper instead of
 * the class name.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class SetAsWallpaperState2(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperActionState() {
    override fun toString(): String = "SetAsWallpaper(wallpaperId=$wallpaperId, buttonViewState=$buttonViewState)"
}
