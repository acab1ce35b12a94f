package app.artist2

import app.feed.render.ViewId
import app.feed.render.ViewState

/**
 * The artist screen's state as its view model hands it on ([ArtistViewModel.state]); [sideEffect]
 * names the view a state asks the screen to act on, if any. A screen's state, it has no view id of
 * its own.
 */
interface ArtistState : ViewState {
  val sideEffect: ViewId?

  override fun viewId(): ViewId? = null
}
