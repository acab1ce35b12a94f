/*
 * Starts the real app under Robolectric with MainActivity and reads items from its Koin graph. It
 * checks that tapping two debug-menu items and the settings' subscription item each leaves the
 * paywall route on top of the navigation stack.
 */
package app.debug

import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
class DebugPaywallItemsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /** The debug menu's "Default" and "Native" paywall items and the settings' "Subscription" item, tapped, open the paywall. */
    @Test
    fun thePaywallItemsOpenThePaywall() {
        compose.waitForIdle()
        val factory = GlobalContext.get().get<SettingsItemFactory>()
        // The cast to NavigationStoreImpl exposes the screens list. Its last entry is the route
        // currently on top.
        val store = (GlobalContext.get().get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl
        // Items 27 and 28 are the debug menu's paywall rows, and the casts to DetailViewState give
        // access to their onClick.
        val items = listOf(DebugMenuItemProvider(factory, 27)() as DetailViewState, DebugMenuItemProvider(factory, 28)() as DetailViewState, factory.subscriptionItem)
        for (item in items) {
            // The click runs on the UI thread, and waitForIdle lets navigation settle before the
            // top route is read.
            compose.runOnUiThread { item.onClick!!() }
            compose.waitForIdle()
            assertEquals(PaywallRoute.PAYWALL, store.screens.value.last())
        }
    }
}
