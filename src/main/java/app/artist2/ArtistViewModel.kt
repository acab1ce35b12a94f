/*
 * View model for one artist's screen. At construction it merges the app view state, the artist
 * content stream, share messages, the light fade brush, tracker events and the item, pager and tab
 * states into one ArtistState flow. It also moves the artist to the front of the stored
 * recent-artist ids. Its two ArtistEventHandler instances call back into it, reading analytics and
 * followAction and writing followPending.
 */
package app.artist2

import app.artist.AnalyticsTracker as FlowSource
import app.screen.AppNavigator as AppStateManager
import app.bucket.viewmodel.ScopedViewModel
import widget.state.StateSource
import app.collection.viewstate.CollectionScreenState
import app.image.stream.FadeColors as ColorResolverFactory
import app.content.id.ArtistId
import app.ui.state.DispatchingLambda
import app.feed.render.ClickAction
import app.feed.preview.ItemStateHolder
import app.flow8.ArtistRepository
import app.flow8.ArtistScreenContentResult
import app.adapt.FlowAdapter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import app.flow2.SingleContinuation
import app.flow11.StateFlowHolder as FollowActionHandler
import visibility.VisibilityTrackerFactory as FollowRepository
import app.artist2.ArtistListBuilder as NavigationOwner
import app.format.ItemFormatter
import app.identity.SettingsSchema
import app.navigation.ColorSchemeProvider
import app.pager.PagerState
import app.recent.RecentArtistsStore
import app.recent.RecentArtistsStoreImpl
import app.download4.ShareTarget as ShareRepository
import app.store.StoreLauncher
import app.tabs.TabState
import kotlinx.coroutines.flow.StateFlow

class ArtistViewModel(
  artistId: ArtistId,
  artistRepository: ArtistRepository,
  reducers: RecentArtistsStore,
  shareRepository: ShareRepository,
  val navigation: NavigationOwner,
  appStateManager: AppStateManager,
  val followRepository: FollowRepository,
  @JvmField val tabsSource: ColorResolverFactory,
  val analytics: StoreLauncher,
  flowSource: FlowSource,
  val followAction: FollowActionHandler,
) :
  ScopedViewModel(), StateSource, ColorSchemeProvider {
  /**
   * Set to true by the kind 1 handler just before it launches the follow action.
   */
  @JvmField var followPending = false
  val scope = ItemStateHolder(viewModelScope)
  val pagerState = PagerState(viewModelScope)
  val tabState = TabState(viewModelScope)
  /**
   * Built on first access by ArtistInvokeAction kind 0, then cast to StateFlow; getColorScheme
   * returns it.
   */
  val toolbar: StateFlow<*> by lazy { ArtistInvokeAction(this, 0).invoke() as StateFlow<*> }
  /**
   * Kind 0, so this handler acts only on LinkEvent and opens its link through analytics; it
   * ignores follow toggles.
   */
  val followEventHandler = ArtistEventHandler(this, 0)
  val content: CollectionScreenState by lazy { DispatchingLambda(17, this, artistId).invoke() as CollectionScreenState }
  /**
   * Kind 1, so this handler acts only on ToggleArtistFollowEvent, setting followPending and
   * launching the inverted follow action.
   */
  val navEventHandler = ArtistEventHandler(this, 1)
  val eventStream = ClickAction(ArtistInvokeAction(this, 1))
  val viewStateFlow: StateFlow<ArtistState>

  init {
    // Merges the three states into one Triple stream, so they count as a single input of the
    // combine below.
    val toolbarFlows = combine(scope.stateFlow, pagerState.state, tabState.state, ::Triple)
    val artistContent = FlowAdapter(
      FlowAdapter(artistRepository.artistContent(artistId, true, true), 11),
      7,
    )
    // Emits an empty content result first, so the combine can produce a state before the
    // repository's first real value arrives.
    val contentFlow = artistContent.onStart { emit(ArtistScreenContentResult(null)) }
    // combine emits only after every listed flow has emitted once; each emission is turned into an
    // ArtistState by SingleContinuation.
    val combined = combine(
      listOf(
        appStateManager.viewState,
        contentFlow,
        shareRepository.messages(),
        tabsSource.lightFadeBrush,
        flowSource.getEvents(),
        toolbarFlows,
      ),
    ) { SingleContinuation(null, this, 11).invoke(it, null) as ArtistState }
    val fadeColor = tabsSource.lightFadeBrush.value
    // Turns the combined stream into viewStateFlow, with Loading passed in as its starting state.
    viewStateFlow = asState(combined, Loading, true)

    // Moves this artist to the front of the stored id list.
    val recentStore = reducers as RecentArtistsStoreImpl
    val recentIds = ArrayList<ArtistId>()
    recentIds.add(artistId)
    recentIds.addAll(recentStore.recentIds.value)
    // Example: current id B with stored ids [A, B, C] gives [B, A, B, C], and distinct keeps first
    // occurrences, giving [B, A, C].
    val distinctIds = recentIds.distinct()
    // Each id is formatted by ItemFormatter 17 and joined with "<||>", and the resulting string is
    // written back to the recentArtistIds setting.
    val joinedIds = distinctIds.joinToString("<||>", transform = ItemFormatter(17))
    (recentStore.settings as SettingsSchema).recentArtistIds.value = joinedIds
    distinctIds.joinToString("<||>", transform = ItemFormatter(18))
    artistId.toString()
  }

  /**
   * The toolbar flow also serves as the color scheme.
   */
  override fun getColorScheme(): StateFlow<*> = toolbar
  val state: StateFlow<ArtistState>
    get() = viewStateFlow

  fun onStart() {}

  override fun flow(): kotlinx.coroutines.flow.SharedFlow<*> = viewStateFlow

  /** The artist feed's visibility tracker, one for the screen, kept in the view model's scope. */
  val visibilityTracker = followRepository.create("Artist-" + artistId.name, viewModelScope)
}
