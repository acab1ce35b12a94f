/*
 * Runs the whole app under Robolectric to check that the debug menu's all-artists row opens the
 * all-artists screen. MainActivity is launched through the Compose rule, with MainApplication's
 * Koin graph. The test seeds the artist store, builds and clicks the menu row, then reads the
 * navigation store and the drawn text. stopApp runs after each test because GlobalContext is
 * shared across the whole process.
 */
package app.artist2

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.artist3.Artist
import app.artist3.ArtistStoreImpl
import app.content.id.ArtistId
import app.debug.DebugMenuItemProvider
import app.debug.DetailViewState
import app.debug.SettingsItemFactory
import app.media.MediaHolder
import app.navigation.ArtistsRoute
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
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AllArtistsScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /** The debug menu's all-artists row (ActionDispatcher kind 4) opens the all-artists screen, each artist of the store drawn by name. */
    @Test
    fun theAllArtistsRowOpensTheScreenWithTheArtistsNames() {
        val koin = GlobalContext.get()
        // The store is seeded before the screen opens, so the list is drawn from exactly these two
        // artists.
        koin.get<ArtistStoreImpl>().artists.value = listOf(
            Artist(ArtistId("a1"), "One", MediaHolder.Empty, null),
            Artist(ArtistId("a2"), "Two", MediaHolder.Empty, null),
        )
        // The cast requires that ScreenPresenter is bound to an AppNavigator; its navigation store
        // is read below.
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        compose.waitForIdle()

        // The provider is built from the settings item factory with 22, and invoking it must yield
        // a DetailViewState. Otherwise the cast fails.
        val item = DebugMenuItemProvider(koin.get<SettingsItemFactory>(), 22)() as DetailViewState
        // The click runs on the UI thread. waitForIdle then lets navigation and recomposition
        // finish before the asserts run.
        compose.runOnUiThread { item.onClick!!() }
        compose.waitForIdle()

        assertEquals(ArtistsRoute, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
        compose.onNodeWithText("One").assertExists()
        compose.onNodeWithText("Two").assertExists()
    }
}
