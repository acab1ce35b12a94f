package app.search

import app.bucket.viewmodel.ScopedViewModel
import app.flow8.ArtistRepository
import app.flow8.ArtistScreenController
import app.scroll.ScrollPosition
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The search results under the explore tab while search is open, over [contentRepository] and the
 * [contentCacheManager] that loads their images. Re-selecting the tab scrolls the results to the
 * top, or refreshes them once they are already there.
 */
class SearchViewModel(
    val contentRepository: ArtistRepository,
    val contentCacheManager: ArtistScreenController,
) : ScopedViewModel() {
    /** Where the results list stands; the list reports it, Unknown until it is laid out. */
    var scrollPosition = ScrollPosition.Unknown

    /** Bumped on each refresh, so collectors reload the results. */
    val refreshCount = MutableStateFlow(0L)

    /**
     * What the search screen shows: the results [contentRepository] lists (its artists), collected
     * again on each [refresh]; null until they first arrive.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val state: StateFlow<*> by lazy { asState<Any?>(refreshCount.flatMapLatest { contentRepository.artistsFlow }, null, true) }

    /** Unbuffered: a scroll request with no list collecting it is dropped. */
    val scrollToTopEvents = MutableSharedFlow<Unit>()

    fun refresh() {
        refreshCount.value = refreshCount.value + 1L
    }

    suspend fun scrollToTop() {
        scrollToTopEvents.emit(Unit)
    }
}
