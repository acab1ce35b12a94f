/*
 * Builds the home screen's single UI state by combining the flows of several sub view models
 * (explore, for-you onboarding, prompt, profile, sign-in and search bar) with app, session and
 * message flows, all collected eagerly in this model's scope. Sub view models are created lazily,
 * but init reads most of their flows, so they exist once construction ends. selectTab handles tab
 * taps: a new tab updates the selection and optionally the pager, while re-tapping the current tab
 * scrolls it to the top or refreshes it, with explore refreshes throttled by time. dispose cancels
 * each sub model's scope and then this one.
 */
package app.home

import account.AccountManager
import account.UserProfileSyncer as DefaultAccountManager
import app.accountsync.Repository
import app.artist.ScreenComposer
import app.artist.AnalyticsTracker as SessionMonitor
import auth.signin.SignInViewModel
import app.home.BaseState
import app.bucket.viewmodel.ComponentFactory2
import app.bucket.viewmodel.ScopedViewModel
import app.explore.ExploreHeaderPresenter as ExploreRepository
import app.explore.ExploreViewModel
import app.explore.RefreshTier
import app.flow8.ArtistRepository
import app.flow8.ArtistScreenController
import app.fontsize.TextPresets
import app.home.onboarding.HomeOnboardingViewModel
import app.home.onboarding.HomeStateBuilder
import app.home.onboarding.OnboardingPromptViewModel
import app.home.onboarding.SuggestedTabs
import app.download4.ShareTarget
import app.image.stream.FadeColors
import app.billing.sku.LoaderConfig as Action
import navbar.NavigationBarItem
import navbar.NavigationBarViewState
import app.navigation.ColorSchemeProvider
import app.pager.TabPagerState
import app.artwork.ProfileImageManager
import app.profile.ProfileViewModel
import app.profile.ProfileStateCollector
import app.profile2.ProfileStateHolder
import app.rewardad.video.CacheStore
import app.screen.ScreenPresenter
import app.scroll.ScrollPosition
import app.search.SearchBarViewModel
import app.search.SearchViewModel
import app.settings5.SettingsSource
import app.state.Notifier
import app.store.StoreLauncher
import app.text.styledText
import theme.ThemeState
import app.timer.ApiClient
import visibility.VisibilityTrackerFactory
import widget.state.UiStateSource as StateSource
import app.home.ViewModelParams as ConfigValueReader
import app.bucket.viewmodel.scope
import androidx.compose.ui.graphics.toArgb
import app.rewardad.video.VideoAdState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Objects

/**
 * Constructor parameters without val are captured only by property initializers, lazy blocks and
 * init, so methods cannot reach them directly.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(
    private val appStateManager: ScreenPresenter,
    private val contentRepository: ArtistRepository,
    private val viewModelFactory: ComponentFactory2,
    onboardingManager: ProfileStateHolder,
    exploreRepository: ExploreRepository,
    accountManager: AccountManager,
    profileImageManager: ProfileImageManager,
    private val messageBarManager: ShareTarget,
    private val themeManager: ThemeState,
    private val systemNavigator: StoreLauncher,
    purchaseUiManager: Action,
    sessionMonitor: SessionMonitor,
    private val viewStateFactory: ScreenComposer,
    private val indexTabSpecFactory: ConfigValueReader,
    private val homeViewStateFactory: HomeStateBuilder,
    private val homeFilterManager: SuggestedTabs,
    private val contentColorManager: FadeColors,
    private val contentCacheManager: ArtistScreenController,
    private val contentPrefetcherFactory: VisibilityTrackerFactory,
    appConfig: SettingsSource,
    private val timeRepository: ApiClient,
    private val globalOverlayManager: Notifier,
    private val accountDataRepository: Repository,
    private val sunsetManager: CacheStore,
    private val homeContent: app.flow8.HomeContentRepository,
) : ScopedViewModel(), ColorSchemeProvider, StateSource<BaseState> {
    /**
     * Set to true on each switch to a different tab in selectTab; nothing in this class resets it.
     */
    var colorSchemeChanged = false

    /**
     * Fixed to SelectedThemeColor and exposed only as a read-only StateFlow through
     * getColorScheme.
     */
    private val colorScheme: StateFlow<app.navigation.ColorSource> = MutableStateFlow(app.navigation.SelectedThemeColor)
    /**
     * Created on first access, which init forces by reading pageState.
     */
    val exploreManager by lazy { ExploreViewModel(contentCacheManager, exploreRepository, sessionMonitor, timeRepository) }
    private val homeFilterState by lazy { OnboardingPromptViewModel(onboardingManager, homeFilterManager) }
    private val homeViewState by lazy {
        HomeOnboardingViewModel(appStateManager, contentRepository, contentCacheManager, viewStateFactory, themeManager, onboardingManager, globalOverlayManager)
    }
    private val accountState by lazy {
        ProfileViewModel(appStateManager, contentRepository, accountManager, profileImageManager, settingsState, messageBarManager, viewStateFactory, purchaseUiManager, contentColorManager, sessionMonitor, systemNavigator, accountDataRepository, sunsetManager)
    }
    /**
     * Obtained from the view model factory rather than constructed here; accountState's
     * initializer reads it, so it is created together with the profile view model.
     */
    private val settingsState by lazy { viewModelFactory.create(SignInViewModel::class, null) { null } as SignInViewModel }
    /**
     * Kept as a Lazy object so that isInitialized can be queried; mediaManager delegates to it.
     */
    private val mediaManagerLazy = lazy { SearchViewModel(contentRepository, contentCacheManager) }
    val mediaManager by mediaManagerLazy
    /**
     * Its expanded and query flows feed the sheet visibility, the navigation bar and the home
     * state, so init creates it.
     */
    val profileManager by lazy { SearchBarViewModel(contentRepository) }
    /**
     * Tracker labelled "Home" and bound to this model's scope; it is created only when forYouFeed
     * is first read.
     */
    private val contentPrefetcher by lazy { contentPrefetcherFactory.create("Home", scope) }

    /**
     * Any non-null value makes the sheet visible, unless onboarding is showing.
     */
    private val pendingRequest = MutableStateFlow<Any?>(null)

    // Whether the onboarding is shown on top of the "for you" tab
    private val onboardingVisible: StateFlow<Boolean> = asState(
        onboardingManager.settings.updates().map { it.isActive },
        false,
        false,
    )

    /**
     * Starts on Explore. buildTabState reads its current value synchronously to mark the selected
     * item.
     */
    private val selectedTab = MutableStateFlow(HomeTab.Explore)

    // When true, re-selecting the explore tab acts on the search screen
    private val isSearchOpen by lazy { asState(profileManager.expanded, false, false) }

    /**
     * Casts sunsetManager to VideoAdState and takes the current value of switchedState, which must
     * itself be a StateFlow; any other type makes a cast throw ClassCastException.
     */
    private val sunsetState by lazy { (sunsetManager as VideoAdState).switchedState.value as StateFlow<*> }

    /**
     * Feeds both the sheet visibility and the composed home state; starts hidden.
     */
    private val isOverlayShown = MutableStateFlow(false)

    val prefetchAction: (HomeTab) -> Unit = { tab ->

    }

    val refreshAction: () -> Unit = {
    }

    // Page index the tab pager should show
    val tabPagerState = TabPagerState { HomeTab.entries.size }

    val scrollAction = {
    }

    /**
     * Holds the latest message from the message bar, or null until one arrives.
     */
    private val messageState by lazy { asState(messageBarManager.messages(), null, false) }

    /**
     * Assigned once, at the end of init.
     */
    private val uiState: StateFlow<BaseState>

    init {
        // Sheet visible when the overlay is shown, the search bar is expanded or a request is
        // pending, but forced false during onboarding: expanded=true with onboarding=false gives
        // true, while the same inputs with onboarding=true give false. It is null until the first
        // combined value.
        val sheetVisible = asState(
            combine(isOverlayShown, profileManager.expanded, pendingRequest, onboardingVisible) { shown, expanded, request, onboarding ->
                (shown || expanded || request != null) && !onboarding
            },
            null,
            false,
        )
        // The lambda ignores its inputs. A change in any of the six sources rebuilds the items for
        // every tab, and buildTabState reads selectedTab.value at that moment. Casting
        // accountManager to DefaultAccountManager throws if another implementation is passed.
        val navigationBarFlow = combine(
            appStateManager.screenState,
            contentColorManager.lightFadeBrush,
            profileManager.expanded,
            sheetVisible,
            selectedTab,
            (accountManager as DefaultAccountManager).changes,
        ) { _ -> NavigationBarViewState(HomeTab.entries.map { buildTabState(it) }) }
        val contentColor = contentColorManager.lightFadeBrush.value.toArgb()
        val overlayVisible = sheetVisible.value
        val navigationBarState = asState(navigationBarFlow, null, false)

        // Emits the latest values of these seven flows as a list in the order listed, and starts
        // as an empty list.
        val tabItems = asState(
            combine(
                selectedTab,
                onboardingVisible,
                exploreManager.pageState,
                homeViewState.viewState,
                homeFilterState.promptState,
                sunsetState,
                accountState.flow(),
            ) { values -> values.toList() },
            emptyList(),
            false,
        )
        // compose receives the nine latest values as one array in this order, so reordering the
        // sources changes which value sits at each index.
        val homeStateFlow = combine(
            appStateManager.screenState,
            tabItems,
            selectedTab,
            messageState,
            navigationBarState,
            profileManager.query,
            isOverlayShown,
            appConfig.tertiaryFlow,
            sessionMonitor.userIdFlow(),
        ) { values -> viewStateFactory.compose(values) }
        val overlayShown = isOverlayShown.value
        val pageState = exploreManager.pageState.value
        val navigationBar = navigationBarState.value
        val settingEnabled = appConfig.tertiaryFlow.value
        // Eager sharing starts collecting immediately and holds LoadingState.INSTANCE until the
        // first composed state. Collection ends when dispose cancels scope.
        uiState = homeStateFlow.stateIn(scope, SharingStarted.Eagerly, LoadingState.INSTANCE)
    }

    val stopAction = {
    }

    override fun getColorScheme() = colorScheme

    /**
     * Chooses the label key and the selected/unselected icon pair for the tab. imageShapeSpec
     * comes from IndexTabSpec's default because none is passed. A tap calls selectTab with
     * refreshContent = true, so the pager follows the selection.
     */
    fun buildTabState(tab: HomeTab): NavigationBarItem {
        val icons = indexTabSpecFactory.icons
        val strings = indexTabSpecFactory.strings
        val labelStyle = TextPresets.TabLabel
        val isSelected = tab == selectedTab.value
        val tabSpec = when (tab) {
            HomeTab.Account -> IndexTabSpec(
                label = styledText(strings.resolve("account"), labelStyle),
                selectedIcon = icons.accountSelected,
                unselectedIcon = icons.accountUnselected,
            )
            HomeTab.Explore -> IndexTabSpec(
                label = styledText(strings.resolve("explore"), labelStyle),
                selectedIcon = icons.exploreSelected,
                unselectedIcon = icons.exploreUnselected,
            )
            HomeTab.ForYou -> IndexTabSpec(
                label = styledText(strings.resolve("forYou"), labelStyle),
                selectedIcon = icons.forYouSelected,
                unselectedIcon = icons.forYouUnselected,
            )
        }

        return NavigationBarItem(
            isSelected = isSelected,
            onClick = { selectTab(tab, refreshContent = true) },
            text = tabSpec.label,
            selectedImage = tabSpec.selectedIcon,
            unselectedImage = tabSpec.unselectedIcon,
            imageShapeSpec = tabSpec.imageShapeSpec,
        )
    }

    override fun getUiState(): StateFlow<BaseState> = uiState

    /**
     * Cancels the sub view models' scopes, then this model's own, which ends its eager collectors.
     * Init builds every sub view model but the search results one (mediaManager), cancelled only if
     * built, so none is created here.
     */
    override fun dispose() {
        exploreManager.scope.cancel()
        homeViewState.scope.cancel()
        homeFilterState.scope.cancel()
        accountState.scope.cancel()
        settingsState.scope.cancel()
        if (mediaManagerLazy.isInitialized()) mediaManager.scope.cancel()
        profileManager.scope.cancel()
        scope.cancel()
    }

    /**
     * A different tab only updates the selection (and the pager when refreshContent is true). The
     * current tab gets a per-tab action and returns early, leaving selectedTab and
     * colorSchemeChanged untouched.
     */
    fun selectTab(tab: HomeTab, refreshContent: Boolean) {
        val currentTab = selectedTab.value
        Objects.toString(tab)
        Objects.toString(currentTab)

        if (tab == currentTab) {
            // Re-selecting the current tab scrolls it to the top or refreshes it
            when (currentTab) {
                HomeTab.Account -> {
                    val viewModel = accountState
                    // Runs ProfileStateCollector as a coroutine in the profile view model's own
                    // scope, so dispose cancelling that scope also stops it.
                    viewModel.scope.launch(block = ProfileStateCollector(viewModel))
                }

                HomeTab.Explore -> {
                    // With search open, the first tap away from the top scrolls up, and a tap
                    // while already at the top refreshes the search.
                    if (isSearchOpen.value) {
                        val search = mediaManager
                        if (search.scrollPosition == ScrollPosition.Top) {
                            search.refresh()
                        } else {
                            search.scope.launch { search.scrollToTop() }
                        }
                    } else {
                        val explore = exploreManager
                        if (explore.scrollPosition == ScrollPosition.Top) {
                            // Throttle refreshes when the tab is tapped repeatedly
                            val throttle = explore.refreshThrottle
                            val now = throttle.clock.now()
                            val lastAttemptAt = throttle.lastAttemptAt
                            val sinceLastAttempt = now - (lastAttemptAt ?: now)
                            // A new window starts when none exists or when the last attempt is at
                            // least windowMillis old. If lastAttemptAt is null, sinceLastAttempt
                            // is 0, so only the null windowStartAt check can reset the window.
                            if (throttle.windowStartAt == null || sinceLastAttempt >= throttle.windowMillis) {
                                throttle.windowStartAt = now
                                throttle.lastAttemptAt = now
                                throttle.attempts.clear()
                            }
                            val windowStartAt = throttle.windowStartAt
                            val sinceWindowStart = now - (windowStartAt ?: now)
                            // Tier is chosen from the time since the window started: up to 1000 ms
                            // is Quick, 1001–3000 ms is Medium, and over 3000 ms is Slow. For
                            // example, a window started at 10000 and a tap at 12500 give 2500,
                            // which is Medium. Right after a reset the elapsed time is 0, which is
                            // Quick.
                            var tier = RefreshTier.Quick
                            if (sinceWindowStart > 1000L) {
                                tier = RefreshTier.Medium
                                if (sinceWindowStart > 3000L) {
                                    tier = RefreshTier.Slow
                                }
                            }
                            // Only a granted attempt signals a refresh. Incrementing refreshCount
                            // changes the signal even when lastRefreshAt ends up equal to its
                            // previous value.
                            if (throttle.tryAcquire(tier, now)) {
                                val signal = explore.refresher.signal
                                signal.lastRefreshAt.value = signal.currentTime()
                                signal.refreshCount.value = signal.refreshCount.value + 1L
                            }
                        } else {
                            explore.scope.launch { explore.scrollToTop() }
                        }
                    }
                }

                HomeTab.ForYou -> {
                    // Re-tapping For You does nothing while onboarding covers it.
                    if (!onboardingVisible.value) {
                        val viewModel = homeViewState
                        viewModel.scope.launch { viewModel.scrollToTop() }
                    }
                }
            }
            return
        }

        selectedTab.value = tab
        colorSchemeChanged = true

        // Move the pager to the page of the newly selected tab
        if (refreshContent) {
            // For example, tapping Account sets page 2. With refreshContent false, only the
            // selection changes and the pager keeps its page.
            val tabIndex = when (tab) {
                HomeTab.Account -> 2
                HomeTab.Explore -> 1
                HomeTab.ForYou -> 0
            }
            tabPagerState.currentPage = tabIndex
        }
    }

    /** The view models held here, in the form the view-model factory hands them out. */
    val onboardingViewModel: Lazy<HomeOnboardingViewModel> = lazy { homeViewState }
    internal val profileViewModel: Lazy<ProfileViewModel> = lazy { accountState }
    /**
     * Wraps the selectedTab flow itself rather than its current value, along with the prefetcher
     * factory and viewModelScope.
     */
    val stateViewModel: Lazy<app.home.onboarding.ViewModelState> =
        lazy { app.home.onboarding.ViewModelState(app.home.onboarding.SelectedTab(selectedTab), contentPrefetcherFactory, viewModelScope) }

    fun exploreViewModel(): ExploreViewModel = exploreManager

    /**
     * The For You tab's feed: the selected section (the suggested tabs' filter) with its content
     * ([HomeContentRepository][app.flow8.HomeContentRepository]) as the home state builder maps it,
     * its views reported to this view model's tracker. No top bar is drawn over it.
     */
    val forYouFeed: StateFlow<app.feed.FeedViewState?> by lazy {
        // Emits null until both flows have produced a value. The section selects the matching
        // content field, so Liked picks likedHomeContent. The cast to TabType throws if
        // promptState emits another type, and !! throws NullPointerException when that section's
        // content is null. The top bar spec is all zeros.
        asState(combine(homeFilterState.promptState, homeContent.content) { section, content ->
            val sectionContent = when (section as app.home.tabs.TabType) {
                app.home.tabs.TabType.Suggested -> content.suggestedHomeContent
                app.home.tabs.TabType.Liked -> content.likedHomeContent
                app.home.tabs.TabType.Purchased -> content.purchasedHomeContent
            }
            homeViewStateFactory.buildState(section, sectionContent!!, app.home.onboarding.TopBarViewSpec(0f, 0f, 0f), contentPrefetcher, null, null, null)
        }, null, false)
    }
}
