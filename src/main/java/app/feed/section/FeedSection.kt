/*
 * Section view model for an error screen argument. It exposes a boolean feed state that is derived
 * from the navigator's view state and the tracker's events, and it is shared through the parent's
 * toStateFlow.
 */
package app.feed.section

import app.artist.AnalyticsTracker
import app.feed.render.ClickAction
import app.navigation.ErrorScreenArgument as ErrorArgument
import app.reward.error.ErrorViewFactory
import app.reward.error.SectionViewModel
import app.reward.error.SharingPolicy
import app.screen.AppNavigator
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

internal class FeedSection(
    private val argument: ErrorArgument,
    appStateManager: AppNavigator,
    errorViewFactory: ErrorViewFactory,
    analyticsTracker: AnalyticsTracker

) : SectionViewModel(appStateManager, argument.errorScreen, errorViewFactory, analyticsTracker) {

    private val appState = ClickAction {
        appStateManager.viewState
    }

    /**
     * The combined value is true only when the latest values from both flows equal true; any other
     * value, including null, gives false.
     */
    private val feedFlow = toStateFlow(
        combine(
            appStateManager.viewState,
            analyticsTracker.getEvents()
        ) { values ->
            values.all { it == true }
        },
        SharingPolicy,
        false
    )

    override fun getFeedFlow(): StateFlow<Boolean> = feedFlow
}
