package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.accountsync.Repository
import app.artist.ScreenRegistry
import app.artist.WallpaperItemViewState
import app.collection.viewstate.CollectionPreviewViewState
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

    /** Starts the app at home over the served content. */
    private fun startAtHome(): Koin {
        GlobalContext.get().get<Repository>().getSecondaryState().value = true
        return app.start()
    }

    /** The wallpapers the For You feed lists, in order. */
    private fun forYouWallpapers(koin: Koin): List<String> =
        koin.get<HomeViewModel>().forYouFeed.value?.views.orEmpty().mapNotNull { (it.viewState as? WallpaperItemViewState)?.description?.describe() }

    /** The For You feed as the home view model keeps it while watched, once [until] holds (ten seconds at most). */
    private fun watchForYou(koin: Koin, until: () -> Boolean) {
        val home = koin.get<HomeViewModel>()
        home.viewModelScope.launch { home.forYouFeed.collect {} }
        awaitFeed(until)
    }

    private fun awaitFeed(until: () -> Boolean) = repeat(5) { if (!until()) settle(until) }

    private fun select(koin: Koin, filter: (SuggestedTabs) -> Any?) {
        @Suppress("UNCHECKED_CAST")
        val flow = filter(koin.get<SuggestedTabs>()) as MutableStateFlow<HomeFilter>
        flow.value = flow.value.copy(selected = true)
    }

    @Test
    fun theForYouTabShowsTheServedWallpapersAsSuggestions() {
        val koin = startAtHome()
        compose.onNodeWithText(koin.get<Network2>().resolve("forYou")).performClick()

        // Nothing followed: the suggested section's own content is empty, the served feed its suggestions.
        compose.waitUntil(10_000) { forYouWallpapers(koin).size == 5 }
        compose.onNodeWithText("Dawn").assertExists()
    }

    @Test
    fun aFollowedArtistsWallpapersLeadTheSuggestedSection() {
        val koin = startAtHome()
        runBlocking { koin.get<ArtistRepository>().followRepository.source.setFollowing(ArtistId("a~artisttwo"), true) }

        // Artist Two's one wallpaper, last in the served feed, comes first; the others follow as suggestions.
        watchForYou(koin) { forYouWallpapers(koin).firstOrNull() == "Forest" }
        assertEquals(listOf("Forest", "Dawn", "Noon", "Moon", "Stars"), forYouWallpapers(koin))
    }

    @Test
    fun aLikedWallpaperLeadsTheLikedSection() {
        val koin = startAtHome()
        select(koin) { it.likedFilter.value }
        watchForYou(koin) { forYouWallpapers(koin).size == 5 }

        // The wallpaper's favourite click, as the screen registry hands it out.
        koin.get<ScreenRegistry>().stateForId(RemixId("w~1002")).invoke()

        awaitFeed { forYouWallpapers(koin).firstOrNull() == "Noon" }
        assertEquals(listOf("Noon", "Dawn", "Moon", "Stars", "Forest"), forYouWallpapers(koin))
    }

    @Test
    fun thePurchasedSectionHoldsOnlyWhatTheStoreReportsBought() {
        val koin = startAtHome()
        select(koin) { it.purchasedFilter.value }
        watchForYou(koin) { koin.get<HomeViewModel>().forYouFeed.value?.tag == "Purchased" }
        // Billing answers unpaid: nothing bought, no wallpaper.
        assertEquals(emptyList<String>(), forYouWallpapers(koin))

        val store = koin.get<LicenseFlowSource>() as StorePurchases
        store.buy(RemixId("w~1003"))
        store.buy(CollectionId("c~artistone~night"))

        val collections = { koin.get<HomeViewModel>().forYouFeed.value?.views.orEmpty().mapNotNull { (it.viewState as? CollectionPreviewViewState)?.title } }
        awaitFeed { collections().isNotEmpty() }
        assertEquals(listOf("Moon"), forYouWallpapers(koin))
        assertEquals(listOf("Night"), collections())
    }
}
