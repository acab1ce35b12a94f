/*
 * Builds HomeViewModel by hand from stubs, a shared unconfined scope and an artist repository
 * taken from ArtistRepositoryTest. The main looper is idled after each step, so posted work has
 * run before anything is read. Tests cover the starting tab, tab taps, the Explore re-tap refresh
 * throttle, highlight prefetching on feed updates, and disposal. The throttle tests move the
 * throttle's recorded timestamps into the past instead of waiting. Feed updates are pushed through
 * feedUpdates, which the stub feed repository exposes as its updates.
 */
package app.home

import account.UserProfileSyncer
import android.os.Looper
import app.adapt.SignInController
import app.artist.AnalyticsTracker
import app.artwork.ProfileImageManager
import app.billing.sku.LoaderConfig
import app.download.DownloadState
import app.download.DownloadStatus
import app.download4.DownloadRepository
import app.explore.ExploreHeaderPresenter
import app.flow12.FlagHolder
import app.flow12.SettingFlow
import app.flow8.ArtistRepositoryTest
import app.flow8.ArtistScreenController
import app.flow8.remix
import app.flow8.prefetchingController
import app.highlights.Highlights
import app.highlights.WallpaperHighlight
import carousel.CarouselPageViewState
import app.feed.render.ViewId
import app.feed.render.ViewNode
import app.feed.render.ViewState
import app.home.onboarding.SuggestedTabs
import app.image.stream.FadeColors
import app.state.Notifier
import app.timer.ApiClient
import app.di.LazyContextHolder
import async.TaskScope
import feed.FeedRepository
import feed.FeedUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import licensing.LicenseStateType
import navbar.NavigationBarItem
import navbar.NavigationBarViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.scroll.ScrollPosition
import app.bucket.viewmodel.scope
import testing.QuietScreenPresenter
import testing.answering
import testing.defaultStrings
import testing.defaultVideoAds
import testing.licenceRepository
import testing.systemThemeState
import testing.unused
import wallpaper.download.ResourceProvider

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * Unconfined runs collectors at once on the calling thread; the Job lets tearDown cancel
     * everything launched in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() = scope.cancel()

    /**
     * Starts as null; a test assigns a FeedUpdate here to emit it to the explore header presenter.
     */
    private val feedUpdates = MutableStateFlow<FeedUpdate?>(null)

    /**
     * Each call builds a fresh view model. By default its controller records prefetches into a
     * throwaway list; the prefetch test passes its own controller.
     */
    private fun homeViewModel(controller: ArtistScreenController = prefetchingController(scope, mutableListOf())): HomeViewModel {
        val context = RuntimeEnvironment.getApplication()
        val strings = defaultStrings(context)
        val theme = systemThemeState(context, scope)
        // One syncer is shared by the profile state holder and the home view model.
        val accounts = UserProfileSyncer(SignInController(), emptyMap(), scope)
        // The same preferences stub is passed both to ProfileStateHolder and to HomeViewModel
        // itself.
        val preferences = answering<app.accountsync.Repository>(
            "getSecondaryState" to FlagHolder.of(null), "getLoadingFlow" to MutableStateFlow(null),
            "getPrimaryState" to FlagHolder.of(null), "observe" to MutableStateFlow(null),
        )
        val snapshot = answering<app.settings8.PlayerSnapshot>("getActionLabel" to FlagHolder.of(null))
        val repository = ArtistRepositoryTest().repository(scope)
        val feed = object : FeedRepository { override val updates: Flow<FeedUpdate?> = feedUpdates }
        val settings = answering<app.settings5.SettingsSource>(
            "getTertiaryFlow" to SettingFlow(MutableStateFlow<Any?>(true)), "getBatchSize" to 32,
        )
        // Arguments are positional, so their order must follow HomeViewModel's constructor.
        return HomeViewModel(
            QuietScreenPresenter(), repository,
            answering("create" to unused<auth.signin.SignInViewModel>()),
            app.profile2.ProfileStateHolder(snapshot, null, accounts, preferences, scope),
            ExploreHeaderPresenter(repository, feed, null, settings, null, null),
            accounts,
            object : ProfileImageManager { override fun getState(): StateFlow<Any?> = MutableStateFlow(null) },
            DownloadRepository(
                ResourceProvider(object : DownloadStatus { override val statusFlow: Flow<DownloadState> = emptyFlow() }),
                unused(), unused(), TaskScope(Dispatchers.Unconfined),
            ),
            theme, unused(), LoaderConfig(licenceRepository(MutableStateFlow(LicenseStateType.Inactive), scope), scope),
            AnalyticsTracker(unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), Dispatchers.Unconfined),
            unused(), ViewModelParams(unused(), strings, unused()), unused(), SuggestedTabs(strings),
            FadeColors(theme, scope), controller, unused(), settings,
            ApiClient(LazyContextHolder(context)), Notifier(), preferences, defaultVideoAds(scope), unused(),
        )
    }

    /**
     * Reads the text of every selected navigation bar item; the casts throw if the state or the
     * items are of another type.
     */
    private fun selectedLabels(viewModel: HomeViewModel): List<String> {
        val bar = (viewModel.getUiState().value as HomeState).navigationBar as NavigationBarViewState
        return bar.items.map { it as NavigationBarItem }.filter { it.isSelected }.map { it.text.describe() }
    }

    @Test
    fun theHomeStartsOnTheExploreTabWithItsBarItemAloneSelected() {
        val viewModel = homeViewModel()
        // Runs work posted to the main looper during construction before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.getUiState().value as HomeState
        assertEquals(HomeTab.Explore, state.selectedTab)
        assertEquals(listOf("Explore"), selectedLabels(viewModel))
    }

    @Test
    fun tappingTheForYouItemSelectsItAndMovesThePagerToItsFirstPage() {
        val viewModel = homeViewModel()
        shadowOf(Looper.getMainLooper()).idle()

        // buildTabState gives the For You item's state, and onClick stands in for a tap on it.
        viewModel.buildTabState(HomeTab.ForYou).onClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, viewModel.tabPagerState.currentPage)
        assertEquals(HomeTab.ForYou, (viewModel.getUiState().value as HomeState).selectedTab)
        assertEquals(listOf("For You"), selectedLabels(viewModel))
    }

    @Test
    fun reTappingExploreAtItsTopRefreshesItOncePerTierOfARun() {
        val viewModel = homeViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        val explore = viewModel.exploreManager
        // Re-taps refresh only when the Explore feed is at its top, so the position is set before
        // tapping.
        explore.scrollPosition = ScrollPosition.Top

        // The first tap opens a run and is granted, taking refreshCount to 1; the second, right
        // after it, is refused.
        viewModel.selectTab(HomeTab.Explore, true)
        viewModel.selectTab(HomeTab.Explore, true)
        // The run opened two seconds ago: the next tap is of the Medium tier.
        val throttle = explore.refreshThrottle
        // The !! fails the test if the first tap recorded no run start.
        throttle.windowStartAt = throttle.windowStartAt!! - 2000L
        // Granted, so refreshCount goes from 1 to 2.
        viewModel.selectTab(HomeTab.Explore, true)

        // Quick at the first tap, Quick again refused, then Medium granted.
        assertEquals(2L, explore.refresher.signal.refreshCount.value)
    }

    @Test
    fun aPauseAfterTheLastGrantedRefreshOpensANewRunThoughRefusedTapsCameBetween() {
        val viewModel = homeViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        val explore = viewModel.exploreManager
        explore.scrollPosition = ScrollPosition.Top
        val throttle = explore.refreshThrottle
        // Moves the run's start and its last granted attempt [ms] into the past.
        fun ago(ms: Long) {
            // Both timestamps must already have been set by a granted tap, or !! throws.
            throttle.windowStartAt = throttle.windowStartAt!! - ms
            throttle.lastAttemptAt = throttle.lastAttemptAt!! - ms
        }

        // Granted as the run's first tap: refreshCount becomes 1.
        viewModel.selectTab(HomeTab.Explore, true)
        ago(3500L)
        // 3.5 s into the run this tap is granted: refreshCount becomes 2.
        viewModel.selectTab(HomeTab.Explore, true)
        ago(3000L)
        viewModel.selectTab(HomeTab.Explore, true)
        // The tap before this was refused 3 s after the grant. This shift makes the gap since that
        // grant 3000 + 2500 = 5500 ms, which holds only because the refused tap left lastAttemptAt
        // unchanged.
        ago(2500L)
        // With 5.5 s since the last grant, a new run starts and this tap is granted: refreshCount
        // becomes 3.
        viewModel.selectTab(HomeTab.Explore, true)

        // Quick, then Slow granted; Slow refused 3 s later; 5.5 s after the granted Slow a new run grants Quick.
        assertEquals(3L, explore.refresher.signal.refreshCount.value)
    }

    @Test
    fun eachExploreFeedUpdateHandsItsFirstHighlightsSectionToTheExploreLoader() {
        // Collects, in order, the ids the controller is asked to prefetch.
        val prefetched = mutableListOf<String?>()
        // The lambda gives the controller a carousel page built around a ViewNode whose view id is
        // "x".
        val controller = prefetchingController(scope, prefetched) {
            CarouselPageViewState(ViewNode(object : ViewState { override fun viewId() = ViewId("x") }), null)
        }
        // The view model is not kept; building it is enough for later feed updates to reach the
        // controller.
        homeViewModel(controller)
        shadowOf(Looper.getMainLooper()).idle()

        val section = object : sections.ViewSpec {
            // One highlights section holding a single wallpaper highlight built from remix "b1".
            override val highlights = Highlights(arrayListOf(WallpaperHighlight(remix("b1"), "", false)), 0)
        }
        // Assigning a new value emits through the stub feed's updates flow.
        feedUpdates.value = FeedUpdate(listOf(section))
        shadowOf(Looper.getMainLooper()).idle()

        // b1's remix feed leaves b1 out, so b2 alone is prefetched.
        assertEquals(listOf("b2"), prefetched)
    }

    @Test
    fun disposingTheHomeCancelsItsOwnScopeAndItsSubViewModels() {
        val viewModel = homeViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        val explore = viewModel.exploreManager
        // Both sub-managers are taken before dispose, so their scopes can still be checked
        // afterwards.
        val searchBar = viewModel.profileManager

        // dispose must cancel the home's own scope and those of both sub-managers, as the three
        // checks below require.
        viewModel.dispose()

        assertFalse(viewModel.scope.isActive)
        assertFalse(explore.scope.isActive)
        assertFalse(searchBar.scope.isActive)
    }
}
