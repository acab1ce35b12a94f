/*
 * Downloading variant whose button is a ProgressButtonViewState, built by createDownloadingState.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.compose.ProgressButtonViewState

data class Downloading(
    val wallpaperId: RemixId,
    override val buttonViewState: ProgressButtonViewState,
) : WallpaperState()
