package app.search

import app.feed.FeedViewState
import app.feed.render.ViewId
import app.feed.render.ViewState

/**
 * The search results screen: the results [feed] under its [header], and a [flag] the screen
 * composer builds as false (what it switches is not shown by any reader).
 */
data class SearchResultsViewState(
    val feed: FeedViewState,
    val header: SearchResultsHeaderViewState,
    val flag: Boolean,
) : ViewState {
    override fun viewId(): ViewId? = null
}
