package app.home.onboarding

import app.feed.render.RenderHint
import app.feed.render.ViewSpec
import app.fontsize.TextDescriber
import theme.ThemeState

data class HomeOnboardingHeaderViewState(
    val viewSpec: OnboardingHeaderSpec,
    val theme: ThemeState,
    val title: TextDescriber,
    val summary: TextDescriber,
) : ViewSpec {
    /**
     * Always null, so this header supplies no render hint.
     */
    override val renderHint: RenderHint?
        get() = null
}
