package app.ui.compose

import app.feed.render.Action
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.fontsize.TextDescriber

/**
 * A button that shows a running download: its [text] label, the [downloadingProgress] (0 to 1, null
 * while unknown) and what a tap does ([onClick]), as the wallpaper state factory builds it.
 */
data class ProgressButtonViewState(
    val text: TextDescriber,
    val downloadingProgress: Float?,
    val onClick: Action?,
) : ViewState {
    override fun viewId(): ViewId? = null
}
