package app.explore

import app.screen.ScreenSpec

/** The screen the home pager shows on the explore tab while no search is open. */
interface ExploreScreen : ScreenSpec
