/*
 * OpenInPhotos variant, built by createOpenPhotosState with a photos-icon button.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class OpenInPhotos(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperState()
