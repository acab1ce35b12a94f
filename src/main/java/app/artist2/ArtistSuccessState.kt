package app.artist2

import app.artist.ActionDispatcher
import app.tabs.TabsState
import action.search.loader.EmitAdapter

/**
 * Artist screen state once content has loaded. The update sink may be null.
 */
internal data class ArtistSuccessState(
  val viewSpec: ArtistViewSpec,
  val artistToolbar: ArtistToolbarViewState,
  val tabs: TabsState,
  val onSwipeToDismiss: ActionDispatcher,
  val lastPagerStateUpdateSink: EmitAdapter?,
) : ArtistStateBase() {
  /**
   * Written out by hand, so any new property has to be added here to show up.
   */
  /** The collapsing toolbar's header: the artist toolbar. */
  val header: ArtistToolbarViewState get() = artistToolbar

  /** What the screen shows under its toolbar: the tabs. */
  val content: TabsState get() = tabs

  override fun toString(): String =
    "Success(viewSpec=" + viewSpec + ", artistToolbar=" + artistToolbar + ", tabs=" + tabs +
      ", onSwipeToDismiss=" + onSwipeToDismiss + ", lastPagerStateUpdateSink=" +
      lastPagerStateUpdateSink + ")"
}
