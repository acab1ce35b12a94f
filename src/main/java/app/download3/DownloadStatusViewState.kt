package app.download3

import app.feed.render.ImageSize
import app.feed.render.ViewId
import app.fontsize.TextDescriber

/**
 * View state for the download status row; it never exposes a status action.
 */
data class DownloadStatusViewState(
    val title: TextDescriber,
    val summary: TextDescriber,
    val progress: Float,
    val totalDownloadCount: Int
) : ImageSize {

    override val statusAction: ViewId?
        get() = null
}
