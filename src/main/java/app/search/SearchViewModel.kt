package app.search

import app.artist.ScreenRegistry
import app.bucket.viewmodel.ScopedViewModel
import app.navigation.WallpaperShowcaseScreenArgument
import org.koin.core.context.GlobalContext
import app.flow8.ArtistRepository
import app.flow8.ArtistScreenController
import app.artist3.Artist
import app.content.id.WallpaperRemixParallax
import app.flow2.ConfigOptions
import app.flow2.ConfigValueSource
import app.flow2.SearchLambda
import app.flow2.SearchQueryManager
import app.scroll.ScrollPosition
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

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

    /** The text searched for; empty until typed. */
    val query = MutableStateFlow("")

    /** Matches the query against the content [contentRepository] holds. */
    private val queryManager = SearchQueryManager(contentRepository)

    /**
     * What the search screen shows: the query and the titles of what matches it (wallpapers, then
     * artists), searched again on each [refresh] and change of the content; null until they first arrive.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    val state: StateFlow<*> by lazy {
        val search = SearchLambda(queryManager, null) as suspend (ConfigValueSource) -> Flow<Any?>
        asState<Any?>(combine(query, refreshCount) { text, _ -> ConfigValueSource(ConfigOptions(emptySet()), text) }
            .flatMapLatest { keyword -> search(keyword) }
            .combine(query) { results, text ->
                SearchViewState(text, (results as List<*>).map { result(it) }) { query.value = it }
            }, null, true)
    }

    /**
     * A result as the screen shows it: an artist by name, opening the artist; a wallpaper by its
     * label, opening its showcase (through the app's click registry, as the feeds' items open).
     */
    private fun result(item: Any?): SearchResult {
        val registry = GlobalContext.get().get<ScreenRegistry>()
        return if (item is Artist) {
            SearchResult(item.name, registry.stateForResource(item.id))
        } else {
            val wallpaper = item as WallpaperRemixParallax
            SearchResult(wallpaper.label, registry.stateForArgument(WallpaperShowcaseScreenArgument(wallpaper.id, null)))
        }
    }

    /** Unbuffered: a scroll request with no list collecting it is dropped. */
    val scrollToTopEvents = MutableSharedFlow<Unit>()

    fun refresh() {
        refreshCount.value = refreshCount.value + 1L
    }

    suspend fun scrollToTop() {
        scrollToTopEvents.emit(Unit)
    }
}
