/*
 * Boots the real MainApplication and MainActivity under Robolectric, opens the reward-ad error
 * screen by clicking an item from the debug menu provider, and checks the screen's content through
 * Compose semantics. All objects come from the global Koin graph, and expected labels are looked
 * up through the Network2 strings so they match the translated text. stopApp runs after each test.
 */
package app.reward.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import app.debug.DebugMenuItemProvider
import app.debug.DetailViewState
import app.debug.SettingsItemFactory
import app.resolution.Network2
import android.provider.Settings
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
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
class RewardAdErrorScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /**
     * The debug menu's reward-ad error item opens the screen, which draws its title, the argument's message, its action
     * and the upgrade promo (its hero image and title); the action opens the connectivity settings.
     */
    @Test
    fun theRewardAdErrorScreenShowsItsTitleMessageAndActionWhichOpensTheConnectivitySettings() {
        // Lets the launched activity settle before the Koin graph is read and the item is clicked.
        compose.waitForIdle()
        val koin = GlobalContext.get()
        // The provider is invoked with index 19 and its result is cast to DetailViewState, so any
        // other index or item type fails here with a ClassCastException.
        val item = DebugMenuItemProvider(koin.get<SettingsItemFactory>(), 19)() as DetailViewState
        // onClick is nullable, so the test fails at once if the item carries no action; the click
        // runs on the UI thread because it changes the screen.
        compose.runOnUiThread { item.onClick!!() }

        val strings = koin.get<Network2>()
        compose.onNodeWithText(strings.getString("adPlaybackError")).assertExists()
        // A literal rather than a string lookup: it is the message carried in the screen's
        // argument, not a resource.
        compose.onNodeWithText("Error message").assertExists()
        compose.onNodeWithText(strings.getString("openNetworkSettings")).assertExists()
        compose.onNodeWithContentDescription(strings.panelsPlusLabel()).assertExists()
        compose.onNodeWithText(strings.getString("unlockAllContentInHd")).assertExists()

        // Scrolls the action into view before clicking it, so the click still lands if the promo
        // pushes the action below the visible area.
        compose.onNodeWithText(strings.getString("openNetworkSettings")).performScrollTo().performClick()
        // Robolectric records started intents instead of launching them; nextStartedActivity
        // returns the earliest recorded one, whose action must be the connectivity panel.
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, shadowOf(compose.activity).nextStartedActivity.action)
    }
}
