package app.feed.render

import app.feed.scroll.ScrollDirection

/**
 * Told by a feed which of its views are on screen and which way it scrolls, so the views around
 * them can be loaded ahead.
 */
interface VisibilityTrackerBase {
    fun onViewsAttached(visibleViews: ArrayList<ViewVisibleState>)

    fun onVisibleViewsChanged(visibleViews: List<ViewVisibleState>)

    fun onScrollDirectionChanged(direction: ScrollDirection?)
}
