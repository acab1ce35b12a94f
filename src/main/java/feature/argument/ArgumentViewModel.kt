/*
 * Drives an error screen by combining subscription state, network status and the analytics user id
 * into an ErrorViewState. That flow goes to the base class's toState, starting from
 * ScreenState.Initial. A second combined flow forwards each network status to the navigator's
 * onNetworkStateChanged.
 */
package feature.argument

import app.artist.AnalyticsTracker
import app.flow.session.ConnectivityMonitor as NetworkStateMonitor
import app.flow.session.NetworkStateMonitor as NetworkStateMonitorImpl
import app.navigation.ErrorScreenArgument as ErrorArgument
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
) : ScreenViewModel(appStateManager, argument.errorScreen, errorFactory, analytics) {

    override val state: StateFlow<ScreenState>

    init {
        val subscriptionState = appStateManager.subscriptionState()
        // Reads status from the concrete monitor type, which connectivity must be; any other
        // implementation throws ClassCastException here.
        val networkStateFlow = (connectivity as NetworkStateMonitorImpl).status
        state = toState(
            combine(subscriptionState, networkStateFlow, analytics.userIdFlow()) { isSubscribed, networkState, analyticsId ->
                ErrorViewState(
                    isSubscribed = isSubscribed,
                    screen = argument.errorScreen,
                    networkState = networkState,
                    analyticsId = analyticsId,
                )
            },
            ScreenState.Initial,
            false,
        )

        // combine emits whenever either input changes, so the latest network status is sent again
        // on each subscription change as well.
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
