/*
 * Artist state that wraps a loaded feed's view state and has no side effect.
 */
package app.artist2

import app.feed.render.ViewId
import app.feed.FeedViewState

data class FeedSuccessState(val feedViewState: FeedViewState) : ArtistState {
  override val sideEffect: ViewId?
    get() = null

  override fun toString(): String = "Success(feedViewState=" + feedViewState + ")"
}
