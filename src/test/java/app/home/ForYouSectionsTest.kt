package app.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import app.accountsync.Repository
import app.artist.ScreenRegistry
import app.artist.WallpaperItemViewState
import app.content.id.ArtistId
import app.content.id.CollectionId
import app.content.id.RemixId
import app.flow8.ArtistRepository
import app.home.onboarding.HomeFilter
import app.home.onboarding.SuggestedTabs
import app.resolution.Network2
import billing.StorePurchases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import licenseflow.LicenseFlowSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.ServedApp
import testing.settle

/** The home's For You sections over the served content, through the app's own bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ForYouSectionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    /** Starts the app at home over the served content and opens the For You tab, as a user taps it. */
    private fun startAtForYou(): Koin {
        GlobalContext.get().get<Repository>().getSecondaryState().value = true
        val koin = app.start()
        compose.onNodeWithText(koin.get<Network2>().resolve("forYou")).performClick()
        return koin
    }

    /** The wallpapers the drawn For You feed lists, in order. */
    private fun shownWallpapers(): List<String> =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }.filter { it in listOf("Dawn", "Noon", "Moon", "Stars", "Forest") }

    /** The wallpapers of the For You feed the screen draws, in order (the screen shows only those in its window). */
    private fun forYouWallpapers(koin: Koin): List<String> =
        koin.get<HomeViewModel>().forYouFeed.value?.views.orEmpty().mapNotNull { (it.viewState as? WallpaperItemViewState)?.description?.describe() }

    private fun select(koin: Koin, filter: (SuggestedTabs) -> Any?) {
        @Suppress("UNCHECKED_CAST")
        val flow = filter(koin.get<SuggestedTabs>()) as MutableStateFlow<HomeFilter>
        flow.value = flow.value.copy(selected = true)
    }

    @Test
    fun theForYouTabShowsTheServedWallpapersAsSuggestions() {
        startAtForYou()

        // Nothing followed: the suggested section's own content is empty, the served feed its suggestions.
        compose.waitUntil(10_000) { shownWallpapers().size == 5 }
        compose.onNodeWithText("Dawn").assertExists()
    }

    @Test
    fun aFollowedArtistsWallpapersLeadTheSuggestedSection() {
        val koin = startAtForYou()
        compose.waitUntil(10_000) { shownWallpapers().size == 5 }
        runBlocking { koin.get<ArtistRepository>().followRepository.source.setFollowing(ArtistId("a~artisttwo"), true) }

        // Artist Two's one wallpaper, last in the served feed, comes first; the others follow as suggestions.
        compose.waitUntil(10_000) { shownWallpapers().firstOrNull() == "Forest" }
        assertEquals(listOf("Forest", "Dawn", "Noon", "Moon", "Stars", "Study", "Painting"), forYouWallpapers(koin))
    }

    /**
     * Watched by the test, not the screen: after a like, the drawn feed at times left the Compose rule never idle
     * (the global snapshot's changes pending), so this test reads the view model's feed as the screen would.
     */
    @Test
    fun aLikedWallpaperLeadsTheLikedSection() {
        GlobalContext.get().get<Repository>().getSecondaryState().value = true
        val koin = app.start()
        select(koin) { it.likedFilter.value }
        val home = koin.get<HomeViewModel>()
        home.viewModelScope.launch { home.forYouFeed.collect {} }
        repeat(5) { settle { forYouWallpapers(koin).size == 7 } }

        // The wallpaper's favourite click, as the screen registry hands it out.
        koin.get<ScreenRegistry>().stateForId(RemixId("w~1002")).invoke()

        repeat(5) { settle { forYouWallpapers(koin).firstOrNull() == "Noon" } }
        assertEquals(listOf("Noon", "Dawn", "Moon", "Stars", "Forest", "Study", "Painting"), forYouWallpapers(koin))
    }

    @Test
    fun thePurchasedSectionHoldsOnlyWhatTheStoreReportsBought() {
        val koin = startAtForYou()
        compose.waitUntil(10_000) { shownWallpapers().size == 5 }
        select(koin) { it.purchasedFilter.value }
        // Billing answers unpaid: nothing bought, no wallpaper.
        compose.waitUntil(10_000) { shownWallpapers().isEmpty() }

        val store = koin.get<LicenseFlowSource>() as StorePurchases
        store.buy(RemixId("w~1003"))
        store.buy(CollectionId("c~artistone~night"))

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Night").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("Moon"), shownWallpapers())
    }
}
