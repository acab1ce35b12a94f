/*
 * Drives the home's Explore tab through the real app and its Koin bindings: it clicks the search
 * bar, types a query and checks that a matching artist shows, then presses back. An empty compose
 * rule is used because ActivityScenario launches the activity itself. Repository state is set
 * before the launch, and the artist list is set once the activity is running.
 */
package app.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.accountsync.Repository
import app.artist3.Artist
import app.artist3.ArtistStoreImpl
import app.content.id.ArtistId
import app.media.MediaHolder
import app.resolution.Network2
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

/** The home's Explore tab over the app's own bindings: its search bar opens the search, back closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ExploreSearchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theExploreTabsSearchBarOpensTheSearchAndBackClosesIt() {
        val koin = GlobalContext.get()
        // Set before the activity launches, so the first screen is built with this state already
        // true.
        koin.get<Repository>().getSecondaryState().value = true
        // use closes the scenario, and with it the activity, when the block ends, even on failure.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            koin.get<ArtistStoreImpl>().artists.value = listOf(Artist(ArtistId("a1"), "Sam", MediaHolder.Empty, null))
            val search = koin.get<Network2>().getString("search")
            compose.onNodeWithText(search).performClick()
            // The search field is found by its set-text action rather than by a label.
            compose.onNode(hasSetTextAction()).performTextInput("sam")
            // The lower-case query "sam" still finds the artist "Sam".
            compose.onNodeWithText("Sam").assertExists()

            // Back goes through the activity's back dispatcher, as a system back press would.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText(search).assertExists()
            // After back the search bar shows again and no text field is left.
            compose.onNode(hasSetTextAction()).assertDoesNotExist()
        }
    }
}
