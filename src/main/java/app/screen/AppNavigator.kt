/*
 * AppNavigator merges the current screen, the bottom-sheet pair, the open alert, the notifier
 * overlay and a back-enabled flag into one AppViewState flow, and routes navigation requests.
 * Sheet arguments go to the newest bottom-sheet host, whose provider feeds bottomSheetState; all
 * other arguments are dispatched to the navigation store. While an alert is open, navigation is
 * parked in the single pendingAction slot, which a collector runs once the alert is gone. Several
 * store, profile, player, consent and config flows re-run maybeOpenStart, which opens the start
 * screen with a cleared back stack once the store is ready and the player is enabled.
 */
package app.screen

import account.AccountManager
import rewards.RewardCallbacks as RewardAdCallbacks
import app.ui.state.AlertViewState
import alert.AppConfigState
import app.timer.ApiClient
import theme.ThemeState
import app.flow8.ArtistRepository
import app.flow8.ArtistScreenController
import app.factory.BottomSheetViewStateProviderRegistry as BottomSheetHolder
import app.factory.BottomSheetViewStateProviderRegistry as BottomSheetHolderImpl
import app.factory.HandleFactory as BottomSheetHost
import app.factory.Destroyable as ScreenViewStateProvider
import app.rewardad.video.CacheStore
import cache.CacheStoreImpl
import app.bucket.viewmodel.ComponentFactory2
import app.artist.LayoutMetrics
import app.artist.ScreenComposer
import app.artist.AnalyticsTracker as ScreenStateFactory
import app.ui3.ConfigValueSource
import consent.ConsentManager
import consent.ConsentManagerImpl
import app.content.id.ArtistId
import app.content.id.CollectionId
import app.content.id.Id as ContentId
import app.content.id.DesignId
import app.content.id.RemixId as PanelId
import content.PanelRefId
import app.content.id.StoryCollectionId as StoriesId
import app.content.id.StoryId
import app.content.id.FolderId as TagId
import appstate.AppHolder as AppContext
import create.CreateSource
import app.accountsync.Repository
import downloads.DownloadManager
import app.reward.error.AppState as ErrorScreen
import app.reward.error.AppUpdateRequired as ForcedUpdateError
import app.reward.error.AppShutdown as MaintenanceError
import app.explore.ExploreHeaderPresenter
import app.image.stream.FadeColors
import app.flags.FlagSource
import app.flows.launchCollect as collectIn
import app.home.onboarding.HomeStateBuilder
import app.home.onboarding.SuggestedTabs
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import app.billing.sku.LoaderConfig
import app.main.MainScreenState
import app.main.MainTab
import app.home.ViewModelParams
import app.flow6.BackEvent as BackCommand
import app.flow6.NoEvent as IdleCommand
import app.flow6.ToScreenEvent as NavigateCommand
import navigation.ActivityHost
import navigation.NavigationStore
import navigation.NavigationStoreImpl
import mediaimage.NotificationService
import notifications.NotificationServiceImpl
import app.state.Notifier
import app.settings8.PlayerSnapshot
import app.profile2.ProfileStateHolder
import remoteconfig.ConfigStore
import app.navigation.ArtistIdScreenArgument
import screenargs.BottomSheetArgument
import app.navigation.CollectionIdScreenArgument
import screenargs.CreateArgument
import app.navigation.ErrorScreenArgument as ErrorArgument
import screenargs.FavoritesArgument
import screenargs.HistoryArgument
import screenargs.LegacyCreateArgument
import screenargs.MainScreen
import screenargs.ModalBottomSheetArgument
import screenargs.NotificationsArgument
import screenargs.OnboardingArgument
import app.navigation.WallpaperShowcaseScreenArgument as PanelArgument
import app.navigation.ConfigUpdate as ScreenArgument
import screenargs.SettingsArgument
import screenargs.StartArgument
import screenargs.StartScreen
import screenargs.SubscriptionArgument
import app.navigation.FolderScreenArgument as TagArgument
import session.SessionManager
import app.settings5.SettingsSource
import app.bottomsheet.BottomSheetViewState
import app.bottomsheet.ModalBottomSheetViewState
import app.bottomsheet.state.SheetValue
import sheetcontrol.SheetController
import app.download4.ShareTarget
import app.store.StoreLauncher
import theme.ThemeProvider
import tracking.Tracker
import upload.Uploader
import visibility.VisibilityTrackerFactory

/**
 * Parameters without val (stateFactory, scope, tracker and others) are not kept as properties;
 * stateFactory and scope are only reachable from the initializers and init blocks that capture
 * them.
 */
class AppNavigator(
    val navigationStore: NavigationStore,
    val artistRepository: ArtistRepository,
    val notificationService: NotificationService,
    val screenComposer: ScreenComposer,
    val homeStateBuilder: HomeStateBuilder,
    val layoutMetrics: LayoutMetrics,
    val uploader: Uploader,
    val viewModelParams: ViewModelParams,
    val artistScreenController: ArtistScreenController,
    val visibilityTrackerFactory: VisibilityTrackerFactory,
    val fadeColors: FadeColors,
    val exploreHeaderPresenter: ExploreHeaderPresenter,
    val suggestedTabs: SuggestedTabs,
    presenter: BaseNavigator?,
    stateFactory: ScreenStateFactory,
    val componentFactory: ComponentFactory2,
    val accountManager: AccountManager,
    val themeProvider: ThemeProvider,
    val shareTarget: ShareTarget,
    val themeState: ThemeState,
    val storeLauncher: StoreLauncher,
    val appConfigState: AppConfigState,
    val notifier: Notifier,
    val loaderConfig: LoaderConfig,
    val settingsSource: SettingsSource,
    val playerSnapshot: PlayerSnapshot,
    val profileStateHolder: ProfileStateHolder,
    tracker: Tracker,
    val flagSource: FlagSource,
    configStore: ConfigStore,
    sessionManager: SessionManager,
    val apiClient: ApiClient,
    val bottomSheetHolder: BottomSheetHolder,
    downloadManager: DownloadManager,
    val consentManager: ConsentManager,
    val repository: Repository,
    val configValueSource: ConfigValueSource,
    val cacheStore: CacheStore,
    scope: CoroutineScope,
) : BaseNavigator() {

    // Set by the window's bottom sheet (NavigationHosts.BottomSheet); while null, onBack skips the expanded-sheet check.
    var sheetController: SheetController? = null
    // Collection of the current sheet provider's flow; openBottomSheet cancels it before starting
    // a new one, so only the newest provider writes bottomSheetState.
    var collectJob: Job? = null
    // The provider made by the last openBottomSheet call; it is replaced on each call and never
    // cleared here.
    var screenViewStateProvider: ScreenViewStateProvider? = null
    // onBack sets this to null when it closes an expanded sheet.
    var sheetBackAction: (() -> Unit)? = null
    // The navigator's state binder, which StartupModule makes for it; StateCollector kind 5 marks it ready.
    @JvmField
    var screenHolder: StateBinder? = null

    // Null means no bottom sheet; openBottomSheet writes this, and onBack clears it when it hides
    // an expanded sheet.
    val bottomSheetState = MutableStateFlow<BottomSheetViewState?>(null)
    val modalBottomSheetState = MutableStateFlow<ModalBottomSheetViewState?>(null)
    // Null until combine first emits, which is why readers use sheetPair?.first and ?.second.
    val sheets = toStateFlow(
        combine(bottomSheetState, modalBottomSheetState) { sheet, modal -> sheet to modal },
        null,
        false,
    )
    // The cast throws ClassCastException at construction if appConfigState is not a UiState; a
    // non-null value means an alert is open.
    val alertState = (appConfigState as app.ui.state.UiState).alertState

    // Runs during construction, after sheets and alertState are set and before the properties
    // below are initialized, since Kotlin runs initializers and init blocks in declaration order.
    init {
        settingsSource.initialize()
    }

    // Made on first access, with this navigator passed to the factory.
    val mainState: MainScreenState by lazy { stateFactory.createMainState(this) }
    // Only the non-modal sheet counts: with a bottom sheet shown and no alert this is true; with
    // only a modal sheet and no alert it is false.
    val backHandlerEnabled by lazy {
        combine(sheets, alertState) { sheetPair, alert -> sheetPair?.first != null || alert != null }
    }
    // Lazy, but the init block below reads it during construction, so it is built there, after
    // sheets, alertState and onBackCallback exist.
    override val viewState: StateFlow<AppViewState?> by lazy {
        toStateFlow(
            combine(
                screenComposer.screenViewState,
                sheets,
                alertState,
                notifier.flow,
                backHandlerEnabled,
            ) { screen, sheetPair, alert, overlay, backEnabled ->
                AppViewState(screen, sheetPair?.first, sheetPair?.second, alert, overlay, backEnabled, onBackCallback)
            },
            null,
            false,
        )
    }
    val secondaryState by lazy { stateFactory.createSecondaryState(this) }
    val navigationCommand = MutableStateFlow(IdleCommand)

    /* Work that has to wait until the open alert is gone. */
    val pendingAction = MutableStateFlow<(() -> Unit)?>(null)
    // Skips nulls, so clearing the slot after running an action does not trigger the collector
    // again.
    val pendingActions = pendingAction.filterNotNull()
    // One stored lambda, so every AppViewState holds the same reference and data-class equality is
    // not broken by a fresh lambda each time.
    val onBackCallback: () -> Unit = { onBack() }

    // This block must follow pendingAction and onBackCallback in the class, or those would still
    // be null when it reads them. Each named argument passes the flow's fresh value, and the other
    // parameters default to the current values. The consent and remote-config pairs are combined
    // with viewState only so that changes in either re-check; their values are not used.
    init {
        val store = navigationStore as NavigationStoreImpl
        collectIn(store.ready, scope) { maybeOpenStart(ready = it) }
        collectIn(profileStateHolder.state, scope) { maybeOpenStart(profile = it) }
        collectIn(playerSnapshot.enabledState(), scope) { maybeOpenStart(enabled = it) }
        collectIn(viewState, scope) { maybeOpenStart() }
        val consent = consentManager as ConsentManagerImpl
        collectIn(combine(consent.state, viewState) { consentState, state -> consentState to state }, scope) {
            maybeOpenStart()
        }
        val remoteConfig = (cacheStore as CacheStoreImpl).configStore
        collectIn(combine(remoteConfig.updates, viewState) { update, state -> update to state }, scope) {
            maybeOpenStart()
        }
        // Work deferred while an alert is open runs once the alert is gone (the slot's latest, cleared).
        collectIn(pendingActions, scope) { alertState.first { it == null }; pendingAction.getAndUpdate { null }?.invoke() }
    }

    // Example: ready true, enabled true and current screen MainScreen dispatch StartArgument with
    // the back stack cleared. Once StartScreen is current, later triggers do nothing, so the many
    // collectors above do not stack up start screens.
    fun maybeOpenStart(
        ready: Boolean = (navigationStore as NavigationStoreImpl).ready.value,
        profile: Any? = profileStateHolder.state.value,
        enabled: Boolean = playerSnapshot.enabledState().value,
    ) {
        if (ready) {
            Objects.toString(profile)
            if (enabled && (navigationStore as NavigationStoreImpl).currentScreen() != StartScreen) {
                dispatchScreen(StartArgument, true)
            }
        }
    }

    val notificationState
        get() = (notificationService as NotificationServiceImpl).state

    // Both plain and modal sheet arguments come here, and each host's output lands in
    // bottomSheetState with a null second field. The last item in the registry's list is the host
    // used; an empty list or a null from create throws IllegalArgumentException.
    fun openBottomSheet(argument: ScreenArgument) {
        AppContext.application
        val hosts = (bottomSheetHolder as BottomSheetHolderImpl).viewStateProviders
        val top = if (hosts.items.isEmpty()) null else hosts.items.last()
        Objects.toString(argument)
        Objects.toString(top)
        val host = (if (hosts.items.isEmpty()) null else hosts.items.last()) as BottomSheetHost?
        val provider = host?.create(argument)
        provider?.toString()
        if (provider == null) {
            throw IllegalArgumentException("BottomSheetHolder must provide a ScreenViewStateProvider")
        }
        screenViewStateProvider = provider
        collectJob?.cancel(null)
        // A new subscription starts only after the old job is cancelled, so two providers never
        // race to write the sheet state.
        collectJob = scope().launch { provider.flow().collect { bottomSheetState.value = BottomSheetViewState(it as widget.state.UiState?, null) } }
    }

    // When the store is locked by a forced-update or maintenance error, requests are dropped and
    // nothing is dispatched.
    fun dispatchScreen(screenArgument: ScreenArgument, clearBackStack: Boolean) {
        val store = navigationStore as NavigationStoreImpl
        if (store.locked) {
            screenArgument.toString()
        } else {
            store.dispatch(NavigateCommand(screenArgument, clearBackStack))
        }
    }

    override fun refresh() {
        mainState.refresh()
    }

    // The order of checks sets the precedence: open alert, expanded sheet, active search, open
    // search bar, then a root-screen exit or a back command. The first case that applies returns.
    override fun onBack() {
        if (alertState.value != null) {
            // With an alert open, back only puts an empty action in the slot, which replaces any
            // navigation queued while the alert was open.
            pendingAction.value = {}
        } else {
            val controller = sheetController
            if (controller != null) {
                val currentValue = controller.currentValue
                if (currentValue != null) {
                    val value = currentValue.value
                    // An expanded sheet is closed first.
                    if (value != null && value != SheetValue.Hidden && value != SheetValue.Collapsed) {
                        sheetBackAction = null
                        // hide runs in a coroutine on the sheet's own scope, while
                        // bottomSheetState is cleared at once without waiting for it.
                        sheetController?.let { sheet -> sheet.scope.launch { sheet.hide() } }
                        bottomSheetState.value = null
                        return
                    }
                }
            }
            val searchActive = mainState.searchActive.value
            val store = navigationStore
            if (searchActive) {
                val searchStore = store as NavigationStoreImpl
                // Search is only closed by back on MainScreen or StartScreen; on other screens
                // back falls through to normal navigation.
                if (searchStore.currentScreen() == MainScreen || searchStore.currentScreen() == StartScreen) {
                    mainState.searchActive.value = false
                    return
                }
            }
            if (mainState.searchOpen.value) {
                val panelStore = store as NavigationStoreImpl
                if (panelStore.currentScreen() == MainScreen || panelStore.currentScreen() == StartScreen) {
                    mainState.searchBar().close()
                    return
                }
            }
            val storeImpl = store as NavigationStoreImpl
            AppContext.application
            // On a root screen, back leaves through the store's exitFrom on its scope instead of
            // popping the stack with BackCommand.
            if (storeImpl.routes.rootScreens.contains(storeImpl.currentScreen())) {
                val screen = storeImpl.currentScreen()
                storeImpl.scope.launch { storeImpl.exitFrom(screen) }
            } else {
                storeImpl.dispatch(BackCommand)
            }
        }
    }

    override fun openSettings() {
        navigate(SettingsArgument)
    }

    override fun openNotifications() {
        navigate(NotificationsArgument)
    }

    override fun openFavorites() {
        navigate(FavoritesArgument)
    }

    override fun openHistory() {
        navigate(HistoryArgument)
    }

    override fun showError(errorScreen: ErrorScreen) {
        navigate(ErrorArgument(errorScreen))
    }

    override fun openAccount() {
        // Account is a tab of the main screen, so this selects the tab instead of dispatching a
        // screen.
        val tab = MainTab.Account
        mainState.selectTab(tab, true)
    }

    override fun openSubscription() {
        navigate(SubscriptionArgument)
    }

    override fun openCreate(primary: Boolean, secondary: Boolean, source: CreateSource?) {
        // When the cache store is unavailable, a web page opens instead of the create screen.
        if (!(cacheStore as CacheStoreImpl).isAvailable()) {
            storeLauncher.openWebStore("https://app.example/sunset-notice")
            return
        }
        navigate(
            if (flagSource.stateFlow().value == true) {
                CreateArgument(primary, secondary, source)
            } else {
                LegacyCreateArgument(primary, secondary, source)
            }
        )
    }

    override fun showRewardAd(rewardAdCallbacks: RewardAdCallbacks) {
        val store = navigationStore as NavigationStoreImpl
        // The cast throws if the store's host is not an ActivityHost; the ad is shown by the
        // queued action once it runs with an activity.
        val host = store.host as ActivityHost
        host.actions.enqueue { activity -> activity.showRewardAd(rewardAdCallbacks) }
    }

    override fun navigate(arguments: ScreenArgument) {
        arguments.toString()
        if (arguments is BottomSheetArgument) {
            openBottomSheet(arguments)
        } else if (arguments is ModalBottomSheetArgument) {
            openBottomSheet(arguments)
        } else {
            if (arguments is ErrorArgument) {
                val errorScreen = arguments.errorScreen
                // These errors lock navigation and replace the back stack.
                if (errorScreen is ForcedUpdateError || errorScreen is MaintenanceError) {
                    val store = navigationStore as NavigationStoreImpl
                    store.locked = true
                    store.dispatch(NavigateCommand(arguments, true))
                    return
                }
            }
            // Deferred navigation never clears the back stack, and a newer request overwrites an
            // older one still waiting in the slot.
            if (alertState.value != null) {
                AppContext.application
                pendingAction.value = { dispatchScreen(arguments, false) }
            } else {
                dispatchScreen(arguments, false)
            }
        }
    }

    override fun navigate(id: ContentId) {
        when (id) {
            is ArtistId -> navigate(ArtistIdScreenArgument(id))
            is DesignId -> throw IllegalArgumentException("Navigate to Design via ScreenArgument overload")
            is CollectionId -> navigate(CollectionIdScreenArgument(id, null))
            is PanelRefId -> navigate(PanelArgument(id.panelId(), null))
            is PanelId -> navigate(PanelArgument(id, null))
            is TagId -> navigate(TagArgument(id))
            is StoryId -> TODO("Navigate to Stories via ScreenArgument overload")
            is StoriesId -> throw IllegalArgumentException("Navigate to Stories via ScreenArgument overload")
            else -> id::class.simpleName
        }
    }

    override fun openSearch() {
        val state = mainState
        val active = state.searchActive
        if (!active.value) {
            // The header offset is reset only when search was not already active, so calling this
            // again keeps the current offset.
            state.header().offset.value = 0f
        }
        active.value = true
        state.searchBar().focusRequested.value = true
    }

    override fun openOnboarding() {
        dispatchScreen(OnboardingArgument, true)
    }

    fun closeSearch() {
        mainState.searchActive.value = false
    }

    /** Whether the navigation store is ready (the presenter's screen state that waiters follow). */
    override fun getScreenState(): StateFlow<Boolean> = (navigationStore as NavigationStoreImpl).ready

    /** Whether the user is subscribed: the licence is active (the held [loaderConfig]'s state). */
    fun subscriptionState(): StateFlow<Boolean> = loaderConfig.licenseActive

    /** The network error screen's report of the device's network: once it is connected again, the app's state is refreshed. */
    fun onNetworkStateChanged(networkState: app.flow.session.NetworkState) {
        // A disconnected state changes nothing; only a connected report calls refresh, which
        // passes on to mainState.refresh.
        if (networkState.isConnected) {
            refresh()
        }
    }

    /**
     * The reward-ad error screen's settings actions: the network action opens the connectivity
     * settings, the consent action the ad consent's privacy options (from the current activity, when
     * there is one, as the account screen opens them).
     */
    fun onViewEvent(event: app.feed.render.ViewEvent) {
        // Events are matched by equality against the two settings events; any other event is
        // ignored.
        if (event == app.reward.OpenNetworkSettings) {
            storeLauncher.openSettings()
        } else if (event == app.reward.OpenPrivacySettings) {
            val activity = proto.ActivityLookup.find(storeLauncher.activityProvider)
            // When no activity is found, the privacy options form is not shown.
            if (activity != null) {
                com.google.android.ump.UserMessagingPlatform.showPrivacyOptionsForm(activity, app.errors.ActivityResultHandler())
            }
        }
    }
}

