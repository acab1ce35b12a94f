/*
 * Runs the real app through a Compose rule over MainActivity under MainApplication and checks that
 * error screens opened through the app's navigator draw their texts. The network error shows its
 * title, message and retry, and retry closes it. The purchase error is opened from a debug menu
 * item. The app-shutdown error shows only a close button. Texts are looked up by key through the
 * app's Network2, so the checks follow whatever strings it resolves, and the navigation store's
 * last screen shows which destination is on top.
 */
package app.reward.error

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.debug.DebugMenuBuilder
import app.debug.DetailViewState
import app.debug.SettingsItemFactory
import app.navigation.ErrorAppShutdown
import app.navigation.ErrorNetwork
import app.navigation.ErrorScreenArgument
import app.resolution.Network2
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
class ErrorScreenTest {
    /**
     * The rule launches MainActivity before each test body, so the app and its Koin graph are
     * running when the test reads GlobalContext.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        // Stops the app after every test so the next activity launch starts it fresh.
        stopApp()
    }

    /** The network error shown through the app's navigator draws its view: its title, message and retry button. */
    @Test
    fun theNetworkErrorScreenShowsItsTitleAndRetry() {
        val koin = GlobalContext.get()
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        val strings = koin.get<Network2>()
        // Waiting for idle lets the start screen settle before an error is pushed on top of it.
        compose.waitForIdle()

        // Navigation changes UI state, so it runs on the UI thread.
        compose.runOnUiThread { navigator.showError(Network()) }

        compose.onNodeWithText(strings.getString("networkError")).assertExists()
        compose.onNodeWithText(strings.getString("networkErrorMessage1")).assertExists()
        compose.onNodeWithText(strings.getString("retry")).assertExists()
        // The last route in the store's screen list is the one on top.
        assertEquals(ErrorNetwork.route, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }

    /** Retry closes the error screen. */
    @Test
    fun retryClosesTheErrorScreen() {
        val koin = GlobalContext.get()
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        compose.waitForIdle()
        compose.runOnUiThread { navigator.showError(Network()) }

        // Clicking retry has to close the error screen, which the route check after idling
        // confirms.
        compose.onNodeWithText(koin.get<Network2>().getString("retry")).performClick()
        compose.waitForIdle()

        assertNotEquals(ErrorNetwork.route, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }

    /** The debug menu's purchase-error item opens the purchase error, which draws its title, messages and close button. */
    @Test
    fun thePurchaseErrorScreenShowsItsTitleMessagesAndClose() {
        val koin = GlobalContext.get()
        val strings = koin.get<Network2>()
        compose.waitForIdle()
        // Invoking the builder yields the item at index 11, and the cast fails if that item is not
        // a DetailViewState.
        val item = DebugMenuBuilder(koin.get<SettingsItemFactory>(), 11)() as DetailViewState

        // onClick!! fails the test if the item has no click action.
        compose.runOnUiThread { item.onClick!!() }

        compose.onNodeWithText(strings.getString("purchaseError")).assertExists()
        compose.onNodeWithText(strings.getString("purchaseErrorMessage1")).assertExists()
        compose.onNodeWithText(strings.getString("purchaseErrorMessage2")).assertExists()
        compose.onNodeWithText(strings.getString("close")).assertExists()
    }

    /**
     * The app-shutdown error, dispatched as the first commit's `app.flow10.StateCollector` kind 7 does, opens its
     * destination (the factory's `app.showcase.ShowcaseViewModel`): the template has no texts, so its view is its close button.
     */
    @Test
    fun theAppShutdownErrorOpensItsScreenWithItsClose() {
        val koin = GlobalContext.get()
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        compose.waitForIdle()

        // This navigates with an ErrorScreenArgument directly instead of calling showError.
        compose.runOnUiThread { navigator.navigate(ErrorScreenArgument(AppShutdown.INSTANCE)) }

        compose.onNodeWithText(koin.get<Network2>().getString("close")).assertExists()
        // This compares the destination object itself, while the other tests compare its route.
        assertEquals(ErrorAppShutdown, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }
}
