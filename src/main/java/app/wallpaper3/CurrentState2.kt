/*
 * Immutable state for the current wallpaper, with its button; toString labels it Current instead
 * of the class name.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class CurrentState2(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperActionState() {
    override fun toString(): String = "Current(wallpaperId=$wallpaperId, buttonViewState=$buttonViewState)"
}
