package app.home.onboarding

import app.home.BaseState

/**
 * The home onboarding's state, from its four sources in their order: whether the navigation is
 * ready, the content it filters, the app's colour scheme and the header's selected-item count.
 */
data class HomeOnboardingState(
    val ready: Any?,
    val content: Any?,
    val theme: Any?,
    val header: Any?,
) : BaseState()
