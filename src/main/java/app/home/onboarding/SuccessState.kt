package app.home.onboarding

import app.feed.FeedViewState

/**
 * Carries the feed view state that the screen renders.
 */
data class Success(
    val feedViewState: FeedViewState,
) : UiState()
