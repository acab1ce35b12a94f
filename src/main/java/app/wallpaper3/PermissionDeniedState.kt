/*
 * PermissionDenied WallpaperState variant holding a RemixId and its button state.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class PermissionDenied(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperState()
