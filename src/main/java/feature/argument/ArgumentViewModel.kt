package feature.argument

import app.artist.AnalyticsTracker
import app.flow.session.NetworkStateMonitor
import app.flow.session.NetworkStateMonitorImpl
import app.navigation.ErrorArgument
import app.reward.error.ErrorViewFactory
import app.reward.error.ScreenState
import app.reward.error.ScreenViewModel
import app.screen.AppNavigator
import app.util.launchCollect
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class ArgumentViewModel(
    val argument: ErrorArgument,
    appStateManager: AppNavigator,
    connectivity: NetworkStateMonitor,
    errorFactory: ErrorViewFactory,
    analytics: AnalyticsTracker,
) : ScreenViewModel(appStateManager, argument.route, errorFactory, analytics) {

    override val state: StateFlow<ScreenState>

    init {
        val subscriptionState = appStateManager.subscriptionState()
        // The cast throws ClassCastException for any other NetworkStateMonitor implementation.
        val networkStateFlow = (connectivity as NetworkStateMonitorImpl).state
        // The screen starts as ScreenState.Initial and re-renders whenever the subscription, the
        // network state or the analytics id emits.
        state = toState(
            combine(subscriptionState, networkStateFlow, analytics.analyticsId()) { isSubscribed, networkState, analyticsId ->
                ErrorViewState(
                    isSubscribed = isSubscribed,
                    screen = argument.route,
                    networkState = networkState,
                    analyticsId = analyticsId,
                )
            },
            ScreenState.Initial,
            false,
        )

        // Subscription changes re-send the current network state to the navigator even when the
        // network itself has not changed.
        combine(
            navigator.subscriptionState(),
            networkStateFlow,
        ) { _, networkState ->
            networkState
        }.launchCollect(coroutineScope) { networkState ->
            appStateManager.onNetworkStateChanged(networkState)
        }
    }
}
