/*
 * Launches the main activity through the compose rule and puts one test wallpaper into the feed
 * store. It then dispatches a showcase argument through the app's navigator. It waits until the
 * wallpaper's title is on screen and checks that the navigation store's top screen is the
 * wallpaper route.
 */
package app.showcase2

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.navigation.WallpaperRoute
import app.navigation.WallpaperShowcaseScreenArgument
import app.remix.RemixFeed
import app.remix.RemixFeedSource
import app.remix.RemixFeedStore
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
import testing.testWallpaper

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ShowcaseRouteTest {
    /**
     * The rule launches `MainActivity` before the test body runs, so the global Koin context is
     * already available.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /** A showcase argument dispatched through the app's navigator opens the showcase in the main window. */
    @Test
    fun dispatchingAShowcaseArgumentShowsTheShowcase() {
        val koin = GlobalContext.get()
        val wallpaper = testWallpaper()
        (koin.get<RemixFeedSource>() as RemixFeedStore).updates.value = RemixFeed(listOf(wallpaper))
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        // Waiting for idle before dispatching lets the activity's first composition finish.
        compose.waitForIdle()

        navigator.dispatchScreen(WallpaperShowcaseScreenArgument(wallpaper.id), false)

        compose.waitUntil { compose.onAllNodes(hasText("Wallpaper w~7")).fetchSemanticsNodes().isNotEmpty() }
        // The last entry of the screen stack is the one on top.
        assertEquals(WallpaperRoute, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }
}
