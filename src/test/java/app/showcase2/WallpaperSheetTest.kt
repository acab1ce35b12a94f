package app.showcase2

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.resolution.Network2
import androidx.test.espresso.Espresso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import navigation.NavigationStoreImpl
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.openShowcase
import testing.stopApp
import testing.testWallpaper

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class WallpaperSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /** The showcase of the test wallpaper, built by the app's factory, its page selected and its sheet action run. */
    private fun openSheet(): WallpaperShowcaseViewModel {
        val showcase = openShowcase(GlobalContext.get(), testWallpaper())
        compose.runOnUiThread { showcase.secondaryCallback(0) }
        compose.waitForIdle()
        compose.runOnUiThread { showcase.bottomSheetAction(null) }
        return showcase
    }

    /**
     * The showcase's sheet action opens the wallpaper's sheet in the main window, drawn through the
     * app's render: the standard size to download, the full size locked behind a reward ad.
     */
    @Test
    fun theShowcasesSheetOpensInTheMainWindow() {
        val showcase = openSheet()

        val strings = GlobalContext.get().get<Network2>()
        compose.onNodeWithText(strings.getString("downloadHd")).assertExists()
        compose.onNodeWithText(strings.getString("watchAdForHd")).assertExists()
    }

    /** Dismissing the sheet (back) closes it: the navigator holds no sheet, and its buttons are gone. */
    @Test
    fun dismissingTheSheetClosesIt() {
        val showcase = openSheet()
        val download = GlobalContext.get().get<Network2>().getString("downloadHd")
        compose.onNodeWithText(download).assertExists()

        Espresso.pressBack()
        compose.waitForIdle()

        assertNull(showcase.appStateManager.bottomSheetState.value)
        compose.onNodeWithText(download).assertDoesNotExist()
    }

    /** The navigator's own back (the activity's back handling) closes the open sheet; the screen stays. */
    @Test
    fun theNavigatorsBackClosesTheSheet() {
        val showcase = openSheet()
        val download = GlobalContext.get().get<Network2>().getString("downloadHd")
        compose.onNodeWithText(download).assertExists()
        val store = showcase.appStateManager.navigationStore as NavigationStoreImpl
        val screen = store.currentScreen()

        compose.runOnUiThread { showcase.appStateManager.onBack() }
        compose.waitForIdle()

        compose.onNodeWithText(download).assertDoesNotExist()
        assertEquals(screen, store.currentScreen())
        assertFalse(compose.activity.isFinishing)
    }

    /**
     * The sheet's watch-ad button asks the main window (the navigator's activity host) for a reward ad;
     * none is loaded (the ads fill nothing), so the request ends in the ad's error, which the sheet's
     * handler shows as the reward-ad error screen.
     */
    @Test
    fun aRewardAdRequestEndsInTheAdsErrorScreen() {
        val showcase = openSheet()
        val store = showcase.appStateManager.navigationStore as NavigationStoreImpl

        compose.onNodeWithText(GlobalContext.get().get<Network2>().getString("watchAdForHd")).performClick()
        compose.waitForIdle()

        assertEquals(app.navigation.ErrorRewardAd.route, store.currentScreen())
    }
}
