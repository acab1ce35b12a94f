package app.search

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.flow2.FlowMarker
import app.flow2.TrackingRepository
import app.model.TagFilter
import app.navigation.CollectionRoute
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

    /** Over the served content, [tag] picked in the app's search source, the search results opened through the navigator. */
    private fun openResultsPicking(tag: String): Pair<TrackingRepository, AppNavigator> {
        val koin = app.start(window = false)
        val source = koin.get<FlowMarker>() as TrackingRepository
        source.summaries.value = listOf(TagFilter(tag))
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        compose.waitForIdle()
        compose.runOnUiThread { navigator.navigate(SearchResultsScreenArgument) }
        return source to navigator
    }

    /** A picked tag shows the collection of the wallpapers its name matches; a tap on it opens the collection. */
    @Test
    fun aPickedTagShowsTheCollectionItMatchesWhichATapOpens() {
        val (_, navigator) = openResultsPicking("Night")

        compose.waitUntil(10_000) { nightShown() }
        compose.onAllNodesWithText("Night")[0].performClick()
        compose.waitForIdle()
        assertEquals(CollectionRoute, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }

    /** A pick nothing matches, even nearly, leaves no results. */
    @Test
    fun aPickNothingMatchesShowsNoCollection() {
        val (source, _) = openResultsPicking("Night")
        compose.waitUntil(10_000) { nightShown() }

        source.summaries.value = listOf(TagFilter("zebra"))

        compose.waitUntil(10_000) { !nightShown() }
    }
}
