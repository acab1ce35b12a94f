package app.artist2

import app.feed.render.ViewId

/**
 * The artist screen's state as its view model hands it on ([ArtistViewModel.state]); [sideEffect]
 * names the view a state asks the screen to act on, if any.
 */
interface ArtistState {
  val sideEffect: ViewId?
}
