/*
 * Starts the served app with window = false, navigates its AppNavigator on the UI thread to the
 * folder screen for folder f~featured, and waits until a node showing "Forest" is drawn. It then
 * checks that the folder route is on top of the navigation store's stack. The Compose rule hosts
 * MainActivity, and ServedApp is closed after every test.
 */
package app.folder

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.content.id.FolderId
import app.navigation.FolderRoute
import app.navigation.FolderScreenArgument
import app.screen.AppNavigator
import app.screen.ScreenPresenter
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
class FolderScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    /** The served folder opened through the app's navigator draws its wallpapers ("Forest" is only in that folder's feed). */
    @Test
    fun theServedFolderOpensWithItsWallpapersDrawn() {
        val koin = app.start(window = false)
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        compose.waitForIdle()

        compose.runOnUiThread { navigator.navigate(FolderScreenArgument(FolderId("f~featured"))) }

        // Polls for up to 10,000 ms and fails on timeout; fetchSemanticsNodes returns an empty
        // list until the feed's text has been composed.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Forest").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(FolderRoute.FOLDER, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }
}
