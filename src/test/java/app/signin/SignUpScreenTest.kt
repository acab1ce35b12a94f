package app.signin

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.FirstRun
import app.navigation.PaywallRoute
import app.navigation.SignUpRoute
import app.navigation.SignUpScreenArgument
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
class SignUpScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /** Opens the sign-up screen through the app's navigator in the main window, as the debug menu's sign-up item does. */
    private fun openSignUp(): AppNavigator {
        val navigator = GlobalContext.get().get<ScreenPresenter>() as AppNavigator
        compose.waitForIdle()
        compose.runOnUiThread { navigator.navigate(SignUpScreenArgument) }
        return navigator
    }

    /** Opened through the navigator (as the debug menu's sign-up item opens it), the sign-up screen shows its title; skipping closes it. */
    @Test
    fun skippingClosesTheSignUpScreen() {
        val strings = GlobalContext.get().get<Network2>()
        val navigator = openSignUp()
        compose.onNodeWithText(strings.getString("welcomeToPanels")).assertExists()
        val store = navigator.navigationStore as NavigationStoreImpl
        assertEquals(SignUpRoute.SIGN_UP, store.screens.value.last())

        compose.onNodeWithText(strings.getString("skipForNow")).performClick()
        compose.waitForIdle()

        assertEquals(FirstRun.route, store.screens.value.last())
    }

    /** The sign-up screen's upgrade, tapped, opens the paywall destination: its subscribe button is shown. */
    @Test
    fun theUpgradeOpensThePaywall() {
        val strings = GlobalContext.get().get<Network2>()
        val navigator = openSignUp()

        compose.onNodeWithText(strings.panelsPlusLabel()).performClick()
        compose.waitForIdle()

        assertEquals(PaywallRoute.PAYWALL, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
        compose.onNodeWithText(strings.getString("subscribe")).assertExists()
    }
}
