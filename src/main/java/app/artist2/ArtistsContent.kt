package app.artist2

import app.feed.FeedViewState
import app.feed.render.ViewId

/** The all-artists screen with its artists loaded: their feed under the screen's header. */
data class ArtistsContent(val feedViewState: FeedViewState) : ArtistsState {
    override fun viewId(): ViewId? = null
}
