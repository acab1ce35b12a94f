/*
 * End-to-end check of the artist screen against a served backend. ServedApp starts the app without
 * its own window, and the Compose rule supplies MainActivity. The test waits on the repository
 * until both the artist store and the remix feed hold data. It then navigates to the artist and
 * waits for the wallpaper "Dawn" to be drawn. Tapping it must leave the wallpaper route on top of
 * the navigation stack.
 */
package app.artist2

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.content.id.ArtistId
import app.flow8.ArtistRepository
import app.navigation.ArtistIdScreenArgument
import app.navigation.WallpaperRoute
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.ServedApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ArtistScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * ServedApp owns the served app for this test; tearDown closes it after each test.
     */
    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    /**
     * Opened through the app's navigator, the main window's artist destination draws the served
     * artist's feed, its wallpapers' items; a tap on one opens the wallpaper's showcase.
     */
    @Test
    fun theArtistScreenDrawsTheServedFeedAndATapOpensTheShowcase() {
        // window = false leaves the window to the Compose rule's activity. The call returns the
        // Koin instance used below.
        val koin = app.start(window = false)
        val repository = koin.get<ArtistRepository>()
        // Blocks for up to 10 s until the artist store is non-empty and the remix feed has an
        // update with at least one remix. Navigating earlier could draw an empty feed. A timeout
        // fails the test.
        runBlocking {
            withTimeout(10_000) {
                repository.artistStore.artists.first { it.isNotEmpty() }
                repository.remixFeedSource.updates.first { !it?.remixes.isNullOrEmpty() }
            }
        }
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        // Navigation runs on the UI thread, through the same navigator the app uses.
        compose.runOnUiThread { navigator.navigate(ArtistIdScreenArgument(ArtistId("a~artistone"))) }

        // fetchSemanticsNodes returns an empty list instead of throwing, so waitUntil can poll
        // until "Dawn" is drawn, for up to 10 s.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Dawn").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dawn").performClick()

        val store = navigator.navigationStore as NavigationStoreImpl
        // Waits until the tap has pushed the wallpaper route; the next line then checks it.
        compose.waitUntil { store.screens.value.last() == WallpaperRoute }
        assertEquals(WallpaperRoute, store.screens.value.last())
    }
}
