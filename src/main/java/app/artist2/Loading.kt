package app.artist2

import app.feed.render.ViewId

/** The artist screen's state until its content first arrives. */
object Loading : ArtistState {
  override val sideEffect: ViewId?
    get() = null
}
