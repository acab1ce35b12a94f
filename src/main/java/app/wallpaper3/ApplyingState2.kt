/*
 * Immutable state for a wallpaper being applied, with its button; toString labels it Applying
 * instead of the class name.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class ApplyingState2(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperActionState() {
    override fun toString(): String = "Applying(wallpaperId=$wallpaperId, buttonViewState=$buttonViewState)"
}
