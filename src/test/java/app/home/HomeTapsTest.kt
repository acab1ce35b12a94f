package app.home

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import account.UserProfileSyncer
import app.accountsync.Repository
import app.artist.ScreenComposer
import app.artist.ScreenRegistry
import app.debug.SettingsItemFactory
import app.flow14.FlowProvider
import app.googleauth.GoogleAuthData
import app.navigation.ArtistRoute
import app.navigation.DebugRoute
import app.navigation.PaywallRoute
import app.navigation.WallpaperRoute
import app.resolution.Network2
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import app.theme.ThemeMode
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dialogs.OkDialogViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signin.GoogleSignInStandIn
import telmeto.application.MainApplication
import testing.ServedApp
import testing.settle
import theme.ThemeState

/** Each job reached by taps from the home screen, in the running app over the served content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class HomeTapsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ServedApp()

    @After
    fun tearDown() {
        GoogleSignInStandIn.INSTANCE.choose(null)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        app.close()
    }

    private fun start(): Koin {
        GlobalContext.get().get<Repository>().getSecondaryState().value = true
        return app.start()
    }

    private fun shows(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    private fun screen(koin: Koin) = ((koin.get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl).screens.value.last()

    private fun back(koin: Koin) {
        compose.runOnIdle { (koin.get<ScreenPresenter>() as AppNavigator).onBack() }
        compose.waitForIdle()
    }

    /** The featured artist's highlight on the Explore tab, tapped, opens the artist, its wallpapers drawn. */
    @Test
    fun aHighlightOpensItsArtist() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("highlight_artist" to "a~artistone"))
        val koin = start()
        @Suppress("UNCHECKED_CAST")
        val configChanged = koin.get<FlowProvider>().getFlow() as MutableSharedFlow<Unit>
        settle { configChanged.tryEmit(Unit); shows("Artist One") }

        compose.onNodeWithText("Artist One").performClick()

        settle { shows("Dawn") }
        assertEquals(ArtistRoute, screen(koin))
        compose.onNodeWithText("Dawn").assertExists()
    }

    /** The wallpaper of the week's highlight on the Explore tab, tapped, opens the wallpaper's showcase. */
    @Test
    fun aWallpaperHighlightOpensItsShowcase() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("highlight_wallpaper_of_the_week" to "w~1001"))
        val koin = start()
        val label = koin.get<Network2>().getString("wallpaperOfTheWeek")
        @Suppress("UNCHECKED_CAST")
        val configChanged = koin.get<FlowProvider>().getFlow() as MutableSharedFlow<Unit>
        settle { configChanged.tryEmit(Unit); shows(label) }

        compose.onNodeWithText(label).performClick()

        settle { shows("Dawn") }
        assertEquals(WallpaperRoute, screen(koin))
    }

    /** A navigation asked for while an alert is open waits for it, and runs once the alert is closed. */
    @Test
    fun aNavigationWaitsForTheOpenAlert() {
        val koin = start()
        val strings = koin.get<Network2>()
        val before = screen(koin)
        compose.runOnIdle {
            koin.get<ScreenRegistry>().stateForRequest(OkDialogViewState("Wait", "A message")).invoke()
            (koin.get<ScreenPresenter>() as AppNavigator).openSettings()
        }
        compose.waitForIdle()
        assertEquals(before, screen(koin))

        compose.onNodeWithText(strings.getString("close")).performClick()

        settle { screen(koin) == DebugRoute }
        assertEquals(DebugRoute, screen(koin))
    }

    /** The search results header's theme toggle stores the mode opposite to the shown theme's, and the shown theme follows. */
    @Test
    fun theSearchHeadersThemeToggleSwitchesTheTheme() {
        val koin = start()
        val theme = koin.get<ThemeState>()
        val toggle = koin.get<ScreenComposer>().buildResultsHeader(null, null, null).clickEventHandler
        val expected = if (theme.settings.value.isDark) ThemeMode.Light else ThemeMode.Dark

        toggle.invoke()

        assertEquals(expected, theme.dataStore.getThemeModeFlow().value)
        settle { theme.settings.value.isDark == (expected == ThemeMode.Dark) }
        assertEquals(expected == ThemeMode.Dark, theme.settings.value.isDark)
    }

    /** The Explore tab's search finds a served wallpaper by its title; the result tapped opens its showcase. */
    @Test
    fun aSearchResultOpensItsWallpaper() {
        val koin = start()
        compose.onNodeWithText(koin.get<Network2>().getString("search")).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Dawn")
        settle { shows("Dawn") }

        compose.onNode(hasText("Dawn") and !hasSetTextAction()).performClick()

        compose.waitForIdle()
        assertEquals(WallpaperRoute, screen(koin))
        compose.onNodeWithText("Dawn").assertExists()
    }

    /** From Home, the Account tab's profile image opens the settings. */
    private fun openSettings(strings: Network2) {
        compose.onNodeWithText(strings.getString("account")).performClick()
        compose.onNodeWithContentDescription(strings.getString("yourProfileImage")).performClick()
        compose.waitForIdle()
    }

    /** In the settings, the debug menu's sign-up row opens the sign-up screen. */
    private fun openSignUp() {
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Sign Up screen"))
        compose.onNodeWithText("Sign Up screen").performClick()
        compose.waitForIdle()
    }

    /**
     * The Account tab's profile image opens the settings: its theme choice sets the theme; its sign-up row opens
     * sign-up, whose upgrade opens the paywall with its plans' tabs, a tab showing its plan's features.
     */
    @Test
    fun theAccountTabsProfileImageOpensTheSettings() {
        val koin = start()
        val strings = koin.get<Network2>()
        openSettings(strings)

        val list = compose.onNode(hasScrollToIndexAction())
        list.performScrollToNode(hasText(strings.getString("theme")))
        compose.onNodeWithText(strings.getString("dark")).performClick()
        val factory = koin.get<SettingsItemFactory>()
        settle { factory.themeChoiceState.value == factory.themes.indexOf(ThemeMode.Dark) }
        assertEquals(factory.themes.indexOf(ThemeMode.Dark), factory.themeChoiceState.value)
        list.performScrollToNode(hasText(strings.getString("version")))

        openSignUp()
        settle { shows(strings.panelsPlusLabel()) }
        compose.onNodeWithText(strings.panelsPlusLabel()).performClick()
        compose.waitForIdle()
        assertEquals(PaywallRoute.PAYWALL, screen(koin))
        compose.onNodeWithText(strings.getString("chooseAPlan")).assertExists()
        compose.onNodeWithText(strings.getString("unlimited")).performClick()
        compose.onNodeWithText(strings.getString("paywallFeature4")).assertExists()
        compose.onNodeWithText(strings.getString("standard")).assertExists()
    }

    /**
     * From the settings, sign-up's sign-in signs in with the account the user picks (the test's own pick on the
     * sign-in stand-in); the account screen then shows it, and its sign-out asks first and, confirmed, signs out.
     */
    @Test
    fun signUpsSignInSignsInAndTheAccountScreensSignOutConfirmsFirst() {
        val koin = start()
        val strings = koin.get<Network2>()
        GoogleSignInStandIn.INSTANCE.choose(GoogleAuthData("id-token", name = "Ann", photoUrl = null))
        openSettings(strings)
        openSignUp()
        compose.onNodeWithText(strings.getString("signInWithGoogle")).performClick()
        val syncer = koin.get<UserProfileSyncer>()
        settle { syncer.changes.value != null }
        back(koin)

        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Account screen"))
        compose.onNodeWithText("Account screen").performClick()
        settle { shows("Ann") }
        compose.onNodeWithText("Ann").assertExists()
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(strings.getString("signOut")))
        compose.onNodeWithText(strings.getString("signOut")).performClick()
        compose.onNodeWithText(strings.getString("signOutTitle")).assertExists()
        compose.onNodeWithText(strings.getString("signOutMessage")).assertExists()

        compose.onNodeWithText(strings.getString("yes")).performClick()
        settle { syncer.changes.value == null }
        assertNull(syncer.changes.value)
        compose.onNodeWithText(strings.getString("signOutTitle")).assertDoesNotExist()
    }
}
