package app.reward.error

import app.artist.AnalyticsTracker
import app.bucket.viewmodel.ScopedViewModel
import app.screen.ScreenPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The view model of an error screen the view-model factory opens with a fixed template
 * ([errorScreen]: `SubscriptionExpired`, `AppUpdateRequired`, ...); its subclasses add nothing.
 * [navigator] is the root presenter the screen acts on, [viewFactory] builds the screen's elements
 * and [state] is what it shows: the template and the id the app's analytics know the user by.
 */
open class ErrorScreenBase(
    val navigator: ScreenPresenter,
    val errorScreen: AppState,
    val viewFactory: ErrorViewFactory,
    val analytics: AnalyticsTracker,
) : ScopedViewModel() {

    /** The scope the screen's collections run in (the factory starts the auth-state collector in it). */
    val scope: CoroutineScope
        get() = viewModelScope

    val state: StateFlow<ErrorScreenState> =
        analytics.userIdFlow()
            .map { analyticsId -> ErrorScreenState(errorScreen, analyticsId) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ErrorScreenState(errorScreen, analytics.userIdFlow().value))
}

/** What an error screen shows: the template it was opened with and the user's analytics id (null while none is known). */
data class ErrorScreenState(val screen: AppState, val analyticsId: String?)
