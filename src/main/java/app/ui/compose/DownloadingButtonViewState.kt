package app.ui.compose

import app.feed.render.ViewId
import app.feed.render.ViewState
import app.fontsize.TextDescriber

/**
 * The wallpaper action button while its download runs: the [progress] (0 to 1, null while unknown)
 * shown with its [label].
 */
data class DownloadingButtonViewState(
    val progress: Float?,
    val label: TextDescriber,
) : ViewState {
    override fun viewId(): ViewId? = null
}
