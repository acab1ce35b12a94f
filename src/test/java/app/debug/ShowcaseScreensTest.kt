package app.debug

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.navigation.ConfigUpdate
import app.navigation.DataConsentRoute
import app.navigation.DebugSettingsRoute
import app.navigation.RewardAdInternalRoute
import app.navigation.RewardAdInternalScreenArgument
import app.navigation.ShowcaseAdsRoute
import app.navigation.ShowcaseIosNativeFeedRoute
import app.navigation.ShowcaseIosNativeFeedScreenArgument
import app.navigation.ShowcaseTypefaceRoute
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
class ShowcaseScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    private val navigator get() = GlobalContext.get().get<ScreenPresenter>() as AppNavigator

    private fun topRoute() = (navigator.navigationStore as NavigationStoreImpl).screens.value.last()

    private fun tapRow(kind: Int) {
        compose.waitForIdle()
        val item = DebugMenuBuilder(GlobalContext.get().get<SettingsItemFactory>(), kind)() as DetailViewState
        compose.runOnUiThread { item.onClick!!() }
        compose.waitForIdle()
    }

    private fun dispatch(argument: ConfigUpdate) {
        compose.waitForIdle()
        compose.runOnUiThread { navigator.navigate(argument) }
        compose.waitForIdle()
    }

    /** The debug menu's "Ads showcase" row opens the ads showcase, which shows its title. */
    @Test
    fun theAdsShowcaseRowOpensTheAdsShowcase() {
        tapRow(16)
        assertEquals(ShowcaseAdsRoute.SHOWCASE_ADS, topRoute())
        compose.onNodeWithText("Ads showcase").assertExists()
    }

    /** The debug menu's "Typeface showcase" row opens the typeface showcase, which shows its toolbar's title. */
    @Test
    fun theTypefaceShowcaseRowOpensTheTypefaceShowcase() {
        tapRow(17)
        assertEquals(ShowcaseTypefaceRoute.SHOWCASE_TYPEFACE, topRoute())
        compose.onNodeWithText("Typeface showcase").assertExists()
    }

    /** The iOS native-feed showcase's argument, dispatched through the navigator, opens it with its title. */
    @Test
    fun theNativeFeedShowcaseArgumentOpensItsShowcase() {
        dispatch(ShowcaseIosNativeFeedScreenArgument)
        assertEquals(ShowcaseIosNativeFeedRoute.SHOWCASE_IOS_NATIVE_FEED, topRoute())
        compose.onNodeWithText("iOS native feed showcase").assertExists()
    }

    /** The reward-ad screen's argument, dispatched through the navigator, opens it. */
    @Test
    fun theRewardAdArgumentOpensTheRewardAdScreen() {
        dispatch(RewardAdInternalScreenArgument)
        assertEquals(RewardAdInternalRoute.REWARD_AD_INTERNAL, topRoute())
    }

    /** The debug menu's "Data Consent screen" row (ActionDispatcher kind 13) opens the data-consent screen, which draws its continue button. */
    @Test
    fun theDataConsentRowOpensTheDataConsentScreen() {
        tapRow(2)
        assertEquals(DataConsentRoute, topRoute())
        compose.onNodeWithText("Continue").assertExists()
    }

    /** The debug menu's debug-settings row (DebugCommand kind 1) opens the debug settings, which draw the entitlements row. */
    @Test
    fun theDebugSettingsRowOpensTheDebugSettings() {
        tapRow(21)
        assertEquals(DebugSettingsRoute, topRoute())
        compose.onNodeWithText("Entitlements Summary").assertExists()
    }
}
