package app.search

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.flow2.FlowMarker
import app.flow2.TrackingRepository
import app.model.TagFilter
import app.navigation.SearchResultsRoute
import app.navigation.SearchResultsScreenArgument
import app.resolution.Network2
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.ServedApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SearchResultsScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    /**
     * The search results' argument dispatched through the app's navigator opens its destination, its header's title
     * drawn; with nothing found, the feed's no-results and suggestions labels show.
     */
    @Test
    fun dispatchingTheSearchResultsArgumentShowsTheResultsScreen() {
        val koin = GlobalContext.get()
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        compose.waitForIdle()

        compose.runOnUiThread { navigator.navigate(SearchResultsScreenArgument) }

        val strings = koin.get<Network2>()
        compose.onNodeWithText(strings.getString("results")).assertExists()
        compose.onNodeWithText(strings.getString("noResultsFound")).assertExists()
        compose.onNodeWithText(strings.getString("suggestionsForYou")).assertExists()
        assertEquals(SearchResultsRoute.SEARCH_RESULTS, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }

    /** The collection "Night" drawn by the results' feed. */
    private fun nightShown() = compose.onAllNodesWithText("Night").fetchSemanticsNodes().isNotEmpty()

    /**
     * Over the served content, a tag picked in the app's search source shows, once the results open, the collection
     * of the wallpapers its name matches; a pick nothing matches leaves none.
     */
    @Test
    fun aPickedTagShowsTheCollectionsItMatches() {
        val koin = app.start(window = false)
        val source = koin.get<FlowMarker>() as TrackingRepository
        source.summaries.value = listOf(TagFilter("Night"))
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        compose.waitForIdle()

        compose.runOnUiThread { navigator.navigate(SearchResultsScreenArgument) }

        compose.waitUntil(10_000) { nightShown() }
        source.summaries.value = listOf(TagFilter("zebra"))
        compose.waitUntil(10_000) { !nightShown() }
    }
}
