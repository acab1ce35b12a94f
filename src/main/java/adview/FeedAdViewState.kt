/*
 * Pairs an inline feed ad with a fallback AdViewState; viewId() returns null even when id is set.
 */
package adview

import ads.InlineAdItem
import app.feed.render.ViewId
import app.feed.render.ViewState

data class FeedAdViewState(
    val inlineAdItem: InlineAdItem,
    val fallbackAdViewState: AdViewState,
    val id: Int? = null
) : ViewState {
    override fun viewId(): ViewId? = null
}
