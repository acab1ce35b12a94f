package app.paywall

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.InternalScreenArgument
import app.navigation.PaywallRoute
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
class PaywallScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /**
     * Opened through the app's navigator, the main window's paywall destination shows its title and
     * its subscribe button; with the billing stand-in offering no plan, subscribing buys nothing and
     * the paywall stays.
     */
    @Test
    fun thePaywallShowsItsTitleAndSubscribeButton() {
        compose.waitForIdle()
        val navigator = GlobalContext.get().get<ScreenPresenter>() as AppNavigator
        compose.runOnUiThread { navigator.navigate(InternalScreenArgument(false, false, null)) }

        compose.onNodeWithText("Choose a Panels+ plan").assertExists()
        compose.onNodeWithText("Subscribe").performClick()
        compose.waitForIdle()

        assertEquals(PaywallRoute.PAYWALL, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }
}
