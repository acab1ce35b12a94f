package app.search

import app.screen.ScreenSpec

/** The search on the explore tab: open, it is the screen the tab shows; closed, the explore screen shows. */
sealed interface SearchState : ScreenSpec

/** The search is open. */
data object SearchOpen : SearchState

/** The search is closed. */
data object SearchClosed : SearchState
