package app.artist2

import app.actions.FlowSource
import app.appstate.AppStateManager
import app.bucket.viewmodel.ScopedViewModel
import widget.state.StateSource
import app.collection.viewstate.CollectionScreenState
import app.colors.ColorResolverFactory
import app.content.id.ArtistId
import app.ui.state.DispatchingLambda
import app.feed.render.ClickAction
import app.feed.preview.ItemStateHolder
import app.flow8.ArtistRepository
import app.flow8.ArtistScreenContentResult
import app.adapt.FlowAdapter
import app.flowops.CombinedFlow
import app.flowops.FlowDefaults
import app.flow2.FlowOperator
import app.wallpaper3.MappedFlow
import app.follow.FollowActionHandler
import app.following.FollowRepository
import app.format.ItemFormatter
import app.identity.SettingsSchema
import app.navigation.ColorSchemeProvider
import app.pager.PagerState
import app.recent.RecentArtistsStore
import app.recent.RecentArtistsStoreImpl
import app.share.ShareRepository
import app.share.ShareRepositoryImpl
import app.store.StoreLauncher
import app.tabs.TabState
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds the artist screen state from the repository, share, tab, app-state and toolbar flows. It
 * also records the artist as recently viewed.
 */
class ArtistViewModel(
  artistId: ArtistId,
  artistRepository: ArtistRepository,
  reducers: RecentArtistsStore,
  shareRepository: ShareRepository,
  val navigation: NavigationOwner,
  appStateManager: AppStateManager,
  val followRepository: FollowRepository,
  val tabsSource: ColorResolverFactory,
  val analytics: StoreLauncher,
  flowSource: FlowSource,
  val followAction: FollowActionHandler,
) :
  ScopedViewModel(), StateSource, ColorSchemeProvider {
  var followPending = false
  /**
   * These three holders share the view model scope, so their state stops with it.
   */
  val scope = ItemStateHolder(viewModelScope)
  val pagerState = PagerState(viewModelScope)
  val tabState = TabState(viewModelScope)
  val toolbar: StateFlow<*> by lazy(ArtistViewModelLambda(this, 0))
  /**
   * Kind 0 routes link events. Despite the name, follow toggles go to navEventHandler, which is
   * kind 1.
   */
  val followEventHandler = ArtistEventHandler(this, 0)
  val content: CollectionScreenState by lazy(DispatchingLambda(17, this, artistId))
  val navEventHandler = ArtistEventHandler(this, 1)
  val eventStream = ClickAction(ArtistViewModelLambda(this, 1))
  val viewStateFlow: StateFlow<ArtistState>

  init {
    // Toolbar state is rebuilt whenever any of the item, pager or tab states changes.
    val toolbarFlows = CombinedFlow(arrayOf(scope.state, pagerState.state, tabState.state), 10)
    val artistContent = FlowAdapter(
      FlowAdapter(artistRepository.observeArtist(artistId, true, true), 11),
      7,
    )
    val contentFlow = MappedFlow(
      ArtistScreenContentResult(null),
      artistContent,
      FlowDefaults(3, null, 4),
    )
    val combined = FlowOperator(
      13,
      arrayOf(
        appStateManager.screenState,
        contentFlow,
        (shareRepository as ShareRepositoryImpl).shareState,
        tabsSource.lightFadeBrush,
        flowSource.observe(),
        toolbarFlows,
      ),
      this,
    )
    // This value is read once here and not kept.
    val fadeColor = tabsSource.lightFadeBrush.value.color
    // Emits Loading until the combined flow produces a state.
    viewStateFlow = stateIn(combined, Loading, true)

    // Moves this artist to the front of the stored id list.
    val recentStore = reducers as RecentArtistsStoreImpl
    // The current id goes first so that distinct keeps its front position. For example, [B, A, C]
    // with current A becomes [A, B, C].
    val recentIds = ArrayList<ArtistId>()
    recentIds.add(artistId)
    recentIds.addAll(recentStore.recentIds.value)
    val distinctIds = recentIds.distinct()
    // Stored as one string with a "<||>" separator, so ids must not contain that sequence.
    val joinedIds = distinctIds.joinToString("<||>", transform = ItemFormatter(17))
    (recentStore.settings as SettingsSchema).recentArtistIds.value = joinedIds
    // These results are thrown away and have no effect on the stored value.
    distinctIds.joinToString("<||>", transform = ItemFormatter(18))
    artistId.toString()
  }

  override val colorScheme: StateFlow<*>
    get() = toolbar
  override val state: StateFlow<ArtistState>
    get() = viewStateFlow

  override fun onStart() {}
}
