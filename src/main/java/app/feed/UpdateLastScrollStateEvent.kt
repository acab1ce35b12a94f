package app.feed

import app.feed.render.FeedEvent

/**
 * Event carrying a new last scroll state; null is allowed.
 */
data class UpdateLastScrollStateEvent(
    val lastScrollState: FeedScrollState?
) : FeedEvent
