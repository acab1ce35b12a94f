package app.feed

import app.feed.render.ViewSpec

/**
 * View spec of an item placed in a feed: whether it takes the grid's full span, whether the
 * feed's own padding is dropped around it, and whether the item is still loading or empty; null
 * means not set.
 */
interface FeedViewViewSpec : ViewSpec {
    val useMaxItemSpan: Boolean?
    val useZeroFeedPadding: Boolean?
        get() = null
    val isLoading: Boolean?
        get() = null
    val isEmpty: Boolean?
        get() = null
}
