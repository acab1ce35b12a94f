package feature.argument

import app.flow.session.NetworkState
import app.reward.error.AppState
import app.reward.error.ScreenState

/**
 * What the network error screen shows: whether the user is subscribed, the error [screen] it was
 * opened with, the device's network state and the user's analytics id (null while none is known).
 */
data class ErrorViewState(
    val isSubscribed: Boolean,
    val screen: AppState,
    val networkState: NetworkState,
    val analyticsId: String?,
) : ScreenState()
