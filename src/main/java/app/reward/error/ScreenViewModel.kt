package app.reward.error

import app.artist.AnalyticsTracker
import app.bucket.viewmodel.ScopedViewModel
import app.bucket.viewmodel.toStateFlow
import app.screen.AppNavigator
import feature.argument.ErrorViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The base of an error screen's view model whose subclass builds its own [state] (as
 * `feature.argument.ArgumentViewModel`, the network error's): the root [navigator], the error
 * [screen] it was opened with, the factory of the screen's elements and the analytics.
 */
abstract class ScreenViewModel(
    val navigator: AppNavigator,
    val screen: AppState,
    val errorFactory: ErrorViewFactory,
    val analytics: AnalyticsTracker,
) : ScopedViewModel() {

    /** What the screen shows. */
    abstract val state: StateFlow<ScreenState>

    /** The scope the screen's collections run in. */
    val coroutineScope: CoroutineScope
        get() = viewModelScope

    /**
     * [flow] shared in the view model's scope from [initial] (as [ScopedViewModel]'s `stateIn`), an
     * error's state ([ErrorViewState], the network error's) as its view ([buildScreen]).
     */
    fun <T> toState(flow: Flow<T>, initial: T, scoped: Boolean): StateFlow<T> =
        toStateFlow(flow.map { if (it is ErrorViewState) errorFactory.buildScreen(it.screen, it.analyticsId, navigator) else it }, initial, scoped)
}

/** A state of such an error screen; [Initial] until its sources first emit. */
abstract class ScreenState {
    object Initial : ScreenState()
}
