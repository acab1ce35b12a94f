/*
 * Starts the whole app's MainActivity under Robolectric and navigates to the account screen
 * through the navigator taken from Koin. Dispatching the account argument must both draw a row
 * with the restore-purchases string and leave AccountRoute as the last entry of the navigation
 * store's screens.
 */
package app.account

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.navigation.AccountRoute
import app.navigation.AccountScreenArgument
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
class AccountScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        // Runs stopApp after every test, since the app's Koin context is global.
        stopApp()
    }

    /** The account argument (the debug menu's account item) dispatched through the navigator opens the account screen, its settings rows drawn. */
    @Test
    fun dispatchingTheAccountArgumentShowsTheAccountScreen() {
        val koin = GlobalContext.get()
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        // Lets the activity's first composition settle before navigating.
        compose.waitForIdle()

        // Navigation is dispatched on the UI thread.
        compose.runOnUiThread { navigator.navigate(AccountScreenArgument) }

        // The expected text comes from Network2's string lookup rather than a hard-coded value.
        compose.onNodeWithText(koin.get<Network2>().getString("restorePurchases")).assertExists()
        assertEquals(AccountRoute, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }
}
