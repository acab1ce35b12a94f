/*
 * Sets the settings store's secondary state to true and launches MainActivity through
 * ActivityScenario over the application's Koin graph. It drives the home screen by labels resolved
 * through Network2. Assertions read both the drawn nodes and the HomeViewModel and SuggestedTabs
 * fetched from the same global Koin. Each scenario is closed by use, and stopApp runs after every
 * test.
 */
package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.accountsync.Repository
import app.home.onboarding.HomeFilter
import app.home.onboarding.SuggestedTabs
import app.home.tabs.TabType
import app.resolution.Network2
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp
import visibility.VisibilityTracker

/** The home screen over the app's own bindings draws its tabs, and the For You tab its section's feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HomeScreenTest {
    /**
     * The rule is empty because ActivityScenario, not the rule, launches the activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theHomeScreenShowsItsTabsAndTappingForYouDrawsTheSelectedSectionsFeed() {
        val koin = GlobalContext.get()
        // Set before launch; HomeStartTest relies on the same flag for the window to start at
        // home.
        koin.get<Repository>().getSecondaryState().value = true
        ActivityScenario.launch(MainActivity::class.java).use {
            val strings = koin.get<Network2>()
            // Labels come from Network2 rather than literals, so the checks follow whatever text
            // the app resolves.
            compose.onNodeWithText(strings.resolve("explore")).assertExists()
            compose.onNodeWithText(strings.resolve("account")).assertExists()

            compose.onNodeWithText(strings.resolve("forYou")).performClick()
            // Lets the click's recomposition and state updates finish before the view model is
            // read.
            compose.waitForIdle()

            val home = koin.get<HomeViewModel>()
            // The cast throws ClassCastException if the UI state is not a HomeState.
            assertEquals(HomeTab.ForYou, (home.getUiState().value as HomeState).selectedTab)
            // No section filter chosen: the suggested section, as the builder maps it, laid out on screen.
            val feed = home.forYouFeed.value!!
            assertEquals(TabType.Suggested.name, feed.tag)
            // A non-empty visibleViews means the tracker reported feed items as laid out on
            // screen.
            assertTrue((feed.viewsVisibleListener as VisibilityTracker).visibleViews.value.isNotEmpty())
        }
    }

    @Test
    fun anEmptyLikedSectionShowsTheBuildersNoFavouritesMessage() {
        val koin = GlobalContext.get()
        koin.get<Repository>().getSecondaryState().value = true
        ActivityScenario.launch(MainActivity::class.java).use {
            val strings = koin.get<Network2>()
            compose.onNodeWithText(strings.resolve("forYou")).performClick()
            // The liked filter chosen in the suggested tabs the app binds; nothing is liked.
            @Suppress("UNCHECKED_CAST")
            val liked = koin.get<SuggestedTabs>().likedFilter.value as MutableStateFlow<HomeFilter>
            // copy yields a new value, so the StateFlow emits and the liked section is built.
            liked.value = liked.value.copy(selected = true)
            compose.waitForIdle()

            compose.onNodeWithText(strings.resolve("noFavoritesFoundTitle")).assertExists()
            compose.onNodeWithText(strings.resolve("noFavoritesFoundSummary")).assertExists()
        }
    }

    @Test
    fun theAccountTabShowsTheProfilesConnections() {
        val koin = GlobalContext.get()
        koin.get<Repository>().getSecondaryState().value = true
        ActivityScenario.launch(MainActivity::class.java).use {
            val strings = koin.get<Network2>()
            compose.onNodeWithText(strings.resolve("account")).performClick()
            compose.waitForIdle()

            // Each of the three connection labels is resolved and must be drawn.
            listOf("following", "favorites", "wallpapers").forEach { compose.onNodeWithText(strings.resolve(it)).assertExists() }
        }
    }
}
