package app.search

import action.search.loader.LambdaDispatcher
import app.artist.AnalyticsTracker
import app.artist.ScreenComposer
import app.bucket.flow.SettingsSource
import app.bucket.flow.SettingsViewModel
import app.bucket.viewmodel.ScopedViewModel
import app.feed.ProductState
import app.feed.render.EventDispatch
import app.flow2.EmptyFlowSource
import app.flow2.FlowMarker
import app.flow2.FlowOperator
import app.flow2.FlowTransform
import app.flow2.TrackingRepository
import app.flow8.ArtistRepository
import app.screen.AppNavigator
import visibility.VisibilityTrackerFactory
import app.wallpaper3.MappedFlow
import widget.state.StateSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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

  override val flow: StateFlow<Any?>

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
    val shareFlow = MappedFlow(emptyFlow,
        repository.sourceFlow,
        transform)
    val screenState = appStateManager.getScreenState()
    // Reading the lazy value here starts the artist track source when the view model is built.
    val lazyFlow = artistRepository.lazyTracks.value as Flow<Any?>
    val suspendLambda = Action(this, null)
    val pagingFlow = ij.v_2(repository.stateFlow,
        suspendLambda, 4)
    // Settings must come from a SettingsViewModel for saveEnabled to be read.
    val model = settingsSource as SettingsViewModel
    val albumStatusFlow = analyticsTracker.flow()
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
    flow = stateIn(FlowOperator(4,
        sources, this), ViewSpec, false)
  }
}
