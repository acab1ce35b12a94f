/*
 * Immutable state holding a wallpaper id and button; toString labels it PermissionDenied instead
 * of the class name.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class PermissionDeniedState2(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperActionState() {
    override fun toString(): String = "PermissionDenied(wallpaperId=$wallpaperId, buttonViewState=$buttonViewState)"
}
