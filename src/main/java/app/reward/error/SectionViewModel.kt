package app.reward.error

import app.artist.AnalyticsTracker
import app.bucket.viewmodel.ScopedViewModel
import app.screen.AppNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The base of an error screen's view model whose subclass gives its state as [getFeedFlow] (as
 * `app.feed.section.FeedSection`, the sync-required error's): the root [navigator], the error
 * [screen] it was opened with, the factory of the screen's elements and the analytics.
 */
abstract class SectionViewModel(
    val navigator: AppNavigator,
    val screen: AppState,
    val errorFactory: ErrorViewFactory,
    val analytics: AnalyticsTracker,
) : ScopedViewModel() {

    /** The subclass's own state (`FeedSection`'s combined flag). */
    abstract fun getFeedFlow(): StateFlow<*>

    /**
     * What the screen shows (the graph draws it): the template's view with the id the app's analytics
     * know the user by, as [ErrorScreenBase] builds it.
     */
    val state: StateFlow<ErrorScreenState> = analytics.userIdFlow()
        .map { analyticsId -> errorFactory.buildScreen(screen, analyticsId, navigator) }
        .stateIn(viewModelScope, SharingPolicy, errorFactory.buildScreen(screen, analytics.userIdFlow().value, navigator))

    /** [flow] shared in the view model's scope as [started] says, from [initial]. */
    fun <T> toStateFlow(flow: Flow<T>, started: SharingStarted, initial: T): StateFlow<T> =
        flow.stateIn(viewModelScope, started, initial)
}

/** The sharing of a section's state: upstream runs while the screen collects it. */
object SharingPolicy : SharingStarted by SharingStarted.WhileSubscribed()
