/*
 * Success variant of BaseState, carrying the feed's view state.
 */
package app.home.onboarding

import app.feed.FeedViewState
import app.home.BaseState

data class Success(
    val feedViewState: FeedViewState,
) : BaseState()
