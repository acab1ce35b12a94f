/*
 * Applying WallpaperState variant: a RemixId paired with its button view state.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class Applying(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState
) : WallpaperState()
