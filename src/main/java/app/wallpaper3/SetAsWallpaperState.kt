/*
 * SetAsWallpaper variant; as a data class, its equality compares the id and the button.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class SetAsWallpaper(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperState()
