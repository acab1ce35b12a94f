/*
 * Immutable downloading state whose button is narrowed to DownloadingButtonViewState; toString
 * labels it Downloading instead of the class name.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.compose.DownloadingButtonViewState

data class DownloadingState2(
    val wallpaperId: RemixId,
    override val buttonViewState: DownloadingButtonViewState,
) : WallpaperActionState() {
    override fun toString(): String = "Downloading(wallpaperId=$wallpaperId, buttonViewState=$buttonViewState)"
}
