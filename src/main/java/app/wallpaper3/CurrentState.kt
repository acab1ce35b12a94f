/*
 * Current WallpaperState variant; createCurrentState builds it with a NoAction button.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class Current(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperState()
