/*
 * A feed event that carries the latest scroll state, which may be null.
 */
package app.feed

import app.feed.render.ViewEvent as FeedEvent

data class UpdateLastScrollStateEvent(
    val lastScrollState: FeedScrollState?
) : FeedEvent
