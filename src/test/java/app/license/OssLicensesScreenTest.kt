/*
 * Starts the whole application under Robolectric and opens the licences screen through the
 * navigator bound in Koin. It then checks the screen's title, the row for the bound source's first
 * licence, and the top of the navigation store. The compose rule launches MainActivity, and
 * tearDown calls stopApp after each test.
 */
package app.license

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.licenses.LicenseSource
import app.navigation.OssLicensesRoute
import app.navigation.OssLicensesScreenArgument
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
class OssLicensesScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /** Opened through the app's navigator, the licences destination shows its title and its rows, the bound source's licences (the first at the top). */
    @Test
    fun theLicencesScreenShowsItsTitleAndTheFirstLicence() {
        val koin = GlobalContext.get()
        // The ScreenPresenter binding is cast to AppNavigator, so the test fails at once if the
        // app binds another implementation.
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        // Waiting for idle lets the activity's first composition finish before the navigator is
        // called.
        compose.waitForIdle()

        // runOnUiThread puts the navigate call on the main thread.
        compose.runOnUiThread { navigator.navigate(OssLicensesScreenArgument.INSTANCE) }

        // The title is read from the Network2 binding by its key, not written into the test.
        compose.onNodeWithText(koin.get<Network2>().getString("licenses")).assertExists()
        compose.onNodeWithText(koin.get<LicenseSource>().licenses().first().name).assertExists()
        // The last entry of the store's screens list is the current destination, so the licences
        // route must be on top.
        assertEquals(OssLicensesRoute.OSS_LICENSES, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }
}
