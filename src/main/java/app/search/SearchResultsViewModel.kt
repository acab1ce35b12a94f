package app.search

import action.search.loader.LambdaDispatcher
import app.artist.AnalyticsTracker
import app.artist.ScreenComposer
import app.bucket.flow.BucketFlow as SettingsSource
import app.bucket.flow.SettingsViewModel
import app.bucket.viewmodel.ScopedViewModel
import app.scroll.ScrollPosition as ProductState
import app.feed.render.EventDispatch
import app.flow2.EmptyFlowSource
import app.flow2.FlowMarker
import app.transform.FlowTransform
import app.flow2.TrackingRepository
import app.flow8.ArtistRepository
import app.screen.AppNavigator
import visibility.VisibilityTrackerFactory
import widget.state.StateSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import app.collection.CollectionState
import app.feed.render.ClickAction
import app.theme.BackgroundColor
import app.theme.PrimaryTheme
import kotlinx.coroutines.launch

class SearchResultsViewModel(
  private val dataSource: FlowMarker,
  private val router: ScreenComposer,
  private val analytics: VisibilityTrackerFactory,
  artistRepository: ArtistRepository,
  private val appStateManager: AppNavigator,
  settingsSource: SettingsSource,
  analyticsTracker: AnalyticsTracker,
) : ScopedViewModel(), StateSource {
  var scrollPosition = ProductState.Unknown
  /**
   * Kind 0 routes the callback to storing scrollPosition.
   */
  private val scrollCallback = SearchEventHandler2(this, 0)
  val eventChannel = MutableSharedFlow<Unit>()
  private val clearIconVisible = MutableStateFlow(false)
  /**
   * Kind 1 routes header clicks to clearSearch.
   */
  private val stateHolder = EventDispatch(SearchEventHandler2(this, 1),
      ProtoWriter)
  val lazyFlow = lazy(LambdaDispatcher(this, 7))

  private val state: StateFlow<Any?>

  override fun flow(): StateFlow<Any?> = state

  fun clearSearch() {
    // The icon hides at once, while the data source reset waits.
    clearIconVisible.value = false
    // Reset the data source shortly after the search is cleared.
    viewModelScope.launch {
      // The reset runs in viewModelScope, so it is dropped if the model is cleared within 200 ms.
      delay(200L)
      (dataSource as TrackingRepository).reset()
    }
  }

  init {
    // The data source must be a TrackingRepository, or construction throws ClassCastException.
    val repository = dataSource as TrackingRepository
    val emptyFlow = EmptyFlowSource
    val transform = FlowTransform(3, null, 2)
    val shareFlow = repository.sourceFlow.scan<Any?, Any?>(emptyFlow,
        transform)
    val screenState = appStateManager.getScreenState()
    // The artists a search can be narrowed to.
    val lazyFlow = artistRepository.artistsFlow as Flow<Any?>
    val suspendLambda = Action(this, null)
    val pagingFlow = repository.stateFlow.map(
        suspendLambda)
    // Settings must come from a SettingsViewModel for saveEnabled to be read.
    val model = settingsSource as SettingsViewModel
    val albumStatusFlow = analyticsTracker.userIdFlow()
    // These eight sources feed one combined state, so order matters to the operator that reads
    // them.
    val sources = arrayOf(
        screenState,
        clearIconVisible,
        shareFlow,
        lazyFlow,
        repository.dataFlow,
        pagingFlow,
        model.saveEnabled,
        albumStatusFlow)
    // Starts from ViewSpec until the combined sources emit.
    state = combine(
        sources.toList()) { buildState(it) }.stateIn(ViewSpec, false) as StateFlow<Any?>
  }

  private val visibilityTracker = analytics.create("SearchResults", viewModelScope)

  /**
   * The combine transform over the eight sources of [init], in their order: the screen state, the
   * clear icon's visibility, the repository's folded source, the artists, its data, the picked
   * filters, the settings' save flag and the user id. The results are the collections among its
   * data; the filters bar shows the picked colours, tags and artists, with the clear icon as its
   * second button (no action of its own) while it is visible.
   */
  private fun buildState(values: Array<Any?>): Any {
    val showClear = values[1] as Boolean
    val collections = (values[4] as List<*>).filterIsInstance<CollectionState>()
    val picked = values[5] as List<*>
    val filters = router.buildSearchFilters(picked, showClear, stateHolder, null, BackgroundColor,
        PrimaryTheme, 1f)
    return router.buildSearchResults(null, collections, ClickAction { clearSearch() }, filters, visibilityTracker,
        eventChannel, { scrollCallback(it as Any) })
  }
}
