/*
 * Launches MainActivity under MainApplication with Robolectric and drives the Compose UI. From the
 * Account tab it taps the following entry, then checks that the connections screen shows its title
 * and wallpapers header and that the navigator's screen stack ends at ConnectionsRoute. Labels are
 * looked up through the app's Network2 strings, so the matched text is whatever the app itself
 * shows.
 */
package widget.connections

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.accountsync.Repository
import app.navigation.ConnectionsRoute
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
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ConnectionsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        stopApp()
    }

    /** On the home's Account tab, tapping a connection opens the connections screen: its title and its tabs' headers. */
    @Test
    fun tappingAConnectionOnTheAccountTabOpensTheConnectionsScreen() {
        val koin = GlobalContext.get()
        // Set before launch, so the activity sees the value from its first composition.
        koin.get<Repository>().getSecondaryState().value = true
        // `use` closes the scenario when the block ends.
        ActivityScenario.launch(MainActivity::class.java).use {
            val strings = koin.get<Network2>()
            // The Account tab's label is looked up with resolve; the other labels use getString.
            compose.onNodeWithText(strings.resolve("account")).performClick()
            compose.onNodeWithText(strings.getString("following")).performClick()
            // Waits for the navigation and recomposition from the tap to finish before the checks
            // run.
            compose.waitForIdle()

            compose.onNodeWithText(strings.getString("connections")).assertExists()
            compose.onNodeWithText(strings.getString("wallpapers")).assertExists()
            val navigator = koin.get<ScreenPresenter>() as AppNavigator
            // The store is cast to NavigationStoreImpl to read its screens, and the last entry is
            // the screen on top.
            assertEquals(ConnectionsRoute, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
        }
    }
}
