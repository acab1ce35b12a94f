/*
 * Immutable state pairing a wallpaper id with its button view state, printed under the short name
 * None.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class NoneWallpaperState(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperState() {

    override fun toString(): String =
        "None(wallpaperId=$wallpaperId, buttonViewState=$buttonViewState)"
}
