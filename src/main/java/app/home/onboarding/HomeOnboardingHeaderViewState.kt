package app.home.onboarding

import app.feed.render.ViewId
import app.feed.render.ViewState
import app.fontsize.TextDescriber
import theme.ThemeState

data class HomeOnboardingHeaderViewState(
    val viewSpec: OnboardingHeaderSpec,
    val theme: ThemeState,
    val title: TextDescriber,
    val summary: TextDescriber,
) : ViewState {
    /**
     * Always null, so this header carries no view id.
     */
    override fun viewId(): ViewId? = null
}
