package app.explore

import app.artist.AnalyticsTracker
import app.artwork.StateCollector
import app.bucket.viewmodel.ScopedViewModel
import app.bucket.viewmodel.scope
import app.flow8.ArtistScreenController
import app.scroll.ScrollPosition
import app.timer.ApiClient
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The explore screen's view model: [highlightsLoader] loads the content of the feed's highlights;
 * [pageState] is the explore feed's update as [headerPresenter] shares it, each one handing its
 * first highlights section to the loader (`StateCollector` kind 4). The home view model
 * scrolls it to the top or, once at the top, refreshes it through [refreshThrottle] and
 * [refresher]'s signal.
 */
class ExploreViewModel(
    val highlightsLoader: ArtistScreenController,
    val headerPresenter: ExploreHeaderPresenter,
    val tracker: AnalyticsTracker,
    clock: ApiClient,
) : ScopedViewModel() {
    @Suppress("UNCHECKED_CAST")
    val pageState: StateFlow<Any?> by lazy { headerPresenter.headerState.value as StateFlow<Any?> }

    /** Where the explore list stands; the list reports it, Unknown until it is laid out. */
    var scrollPosition = ScrollPosition.Unknown

    val refreshThrottle = RefreshThrottle(clock, 5000L)
    val refresher = ExploreRefresher(RefreshSignal(clock))

    /** Unbuffered: a scroll request with no list collecting it is dropped. */
    val scrollToTopEvents = MutableSharedFlow<Unit>()

    init {
        scope.launch { pageState.collect(StateCollector(this@ExploreViewModel, 4)) }
    }

    suspend fun scrollToTop() {
        scrollToTopEvents.emit(Unit)
    }
}
