/*
 * Download status row state: title, summary, progress and total download count, with no view id.
 */
package app.download3

import app.feed.render.ViewState
import app.feed.render.ViewId
import app.fontsize.TextDescriber

data class DownloadStatusViewState(
    val title: TextDescriber,
    val summary: TextDescriber,
    val progress: Float,
    val totalDownloadCount: Int
) : ViewState {

    override fun viewId(): ViewId? = null
}
