/*
 * Checks that MainActivity, launched by the compose rule under MainApplication's own Koin
 * bindings, opens at the first-run screen and moves through its sign-up and data-consent steps to
 * the index. Each test reads shared objects from Koin's global context after launch: the
 * navigation store behind the AppNavigator, the screen controller registry, the theme state and
 * the view-model factory. The UI tests find nodes by their visible texts, so a changed string
 * breaks them. tearDown must run after each test so that the next one starts with no Koin context
 * left over.
 */
package telmeto.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.FirstRun
import app.navigation.IndexRoute
import app.navigation.ScreenControllerRegistry
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import app.signin2.SignInViewModel
import app.signin2.SuccessState
import app.viewmodel2.ViewModelFactoryCommon
import image.ImageViewState
import kotlin.math.abs
import kotlinx.coroutines.launch
import navigation.NavigationStoreImpl
import onboarding.SignUpStep
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telmeto.application.MainApplication
import testing.stopApp
import theme.ThemeScheme
import theme.ThemeState

/** The main window over the app's own bindings starts at the first-run screen (consent not yet given). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainActivityFirstRunTest {
    /**
     * The rule launches a new MainActivity before each test, so every test begins at the first
     * screen.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        // stopApp stops Koin and clears the crash tracker, so the next test's application starts
        // from nothing.
        stopApp()
    }

    @Test
    fun theMainWindowStartsAtTheFirstRunScreenWhichRegistersItsRoute() {
        // Waiting for idle lets the first composition and navigation finish before the store is
        // read.
        compose.waitForIdle()

        val koin = GlobalContext.get()
        // The casts assume the bound ScreenPresenter is an AppNavigator whose store is a
        // NavigationStoreImpl; any other binding fails here with a ClassCastException.
        val store = (koin.get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl
        // The back stack must hold exactly one entry, the first-run route.
        assertEquals(listOf(FirstRun.route), store.screens.value)
        // A non-null state shows that the first-run screen composed and registered itself under
        // its route.
        assertNotNull(koin.get<ScreenControllerRegistry>().stateFor(FirstRun.route))
    }

    @Test
    fun theFactorysFirstRunViewModelShowsSignUpInTheAppsTheme() {
        compose.waitForIdle()
        val koin = GlobalContext.get()
        // The factory builds a new view model, not the one the screen uses; the cast fails if it
        // returns another type.
        val viewModel = koin.get<ViewModelFactoryCommon>().create(SignInViewModel::class, null) { null } as SignInViewModel
        val seen = mutableListOf<Any?>()
        viewModel.viewModelScope.launch { viewModel.uiState.collect { seen += it } }
        // Draining the main looper runs the collector launched in the view model's scope, so it
        // receives the states emitted so far.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the latest state is compared: it must hold the theme's current settings, an empty
        // image and the sign-up step.
        assertEquals(SuccessState(koin.get<ThemeState>().settings.value, ImageViewState.EMPTY, SignUpStep.SignUp), seen.last())
    }

    @Test
    fun theFirstScreenShowsTheSignUpStepAndContinueMovesItToTheDataConsentStep() {
        compose.onNodeWithText("Welcome to Panels").assertExists()

        // The first Continue replaces the sign-up step with the data-consent step rather than
        // stacking it.
        compose.onNodeWithText("Continue").performClick()

        compose.onNodeWithText("Almost there…").assertExists()
        compose.onNodeWithText("Welcome to Panels").assertDoesNotExist()
    }

    @Test
    fun atTheDataConsentStepAcceptingTheTermsAndContinuingReachesTheIndex() {
        val store = (GlobalContext.get().get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl
        compose.onNodeWithText("Continue").performClick()

        compose.onNodeWithText("Accept Terms & Conditions (required)").performClick()
        compose.onNodeWithText("Continue").performClick()

        // waitUntil polls until the whole stack is replaced by the index route alone, and fails
        // after the rule's default timeout.
        compose.waitUntil { store.screens.value == listOf(IndexRoute.INDEX) }
    }

    @Test
    fun continuingWithoutAcceptingTheTermsStaysAtTheDataConsentStep() {
        val store = (GlobalContext.get().get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl
        compose.onNodeWithText("Continue").performClick()

        // This second Continue comes without the terms accepted, so it must not navigate.
        compose.onNodeWithText("Continue").performClick()
        compose.waitForIdle()

        assertEquals(listOf(FirstRun.route), store.screens.value)
        compose.onNodeWithText("Accept Terms & Conditions (required)").assertExists()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWindowIsPaintedInTheThemesBackgroundAndTheButtonInItsPrimaryWhichStandsOutFromIt() {
        val colors = (GlobalContext.get().get<ThemeState>().systemFlow.value as ThemeScheme).colors
        // fetchSemanticsNode fails unless exactly one node on screen has a click action.
        val button = compose.onNode(hasClickAction()).fetchSemanticsNode().boundsInWindow
        val view = compose.activity.window.decorView
        val window = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

        // The background is sampled at the horizontal centre, 4 pixels above the bottom edge: in a
        // 1080×1920 window that is pixel (540, 1916).
        assertEquals(Color(colors.background.toULong()).toArgb(), window.getPixel(view.width / 2, view.height - 4))
        // The button is sampled a tenth of its width in from its left edge, at its vertical
        // centre: a button starting at x=100 with width 200 is read at x=120.
        val container = Color(window.getPixel((button.left + button.width / 10).toInt(), button.center.y.toInt()))
        assertEquals(Color(colors.primary.toULong()), container)
        // Luminance runs from 0 to 1, so the button must differ from the background by more than
        // half that range.
        assertTrue(abs(Color(colors.background.toULong()).luminance() - container.luminance()) > 0.5f)
    }
}
