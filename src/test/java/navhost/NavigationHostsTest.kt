/*
 * Starts the app's MainActivity to set up its Koin graph. It then composes NavigationHosts.NavHost
 * over the app navigator with two labelled destinations. The test expects the host to open at the
 * FirstRun route with the store ready, then to show the index screen after a navigate call. The
 * store's screen list must then hold both routes in order. A rule chain registers
 * ComponentActivity with the package manager before the compose rule launches it, and the app is
 * stopped after each test.
 */
package navhost

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.ads.NavGraphScreens
import app.navigation.FirstRun
import app.navigation.IndexRoute
import app.navigation.IndexScreenArgument
import app.render.Render
import app.screen.AppNavigator
import app.screen.ScreenModelImpl
import app.screen.ScreenPresenter
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import telmeto.activity.MainActivity
import org.robolectric.annotation.Config
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class NavigationHostsTest {
    /**
     * Not a rule by itself; it runs inside the chain below, so it starts after the activity is
     * registered.
     */
    private val compose = createComposeRule()

    // The compose rule's window is a plain ComponentActivity, which the app's manifest doesn't declare.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Registers ComponentActivity only if it is missing, so the compose rule's launch can
            // resolve it.
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theMainHostStartsAtTheNavigatorsStartRouteAndFollowsTheStoresCommands() {
        // The main window, whose start fills what the navigator is built over (the window's frame).
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        // Cast to AppNavigator to reach navigate and its navigationStore.
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        val render = koin.get<Render>()
        compose.setContent {
            NavigationHosts.NavHost(ScreenModelImpl(navigator, koin.get()), Modifier) {
                // Each destination gets a distinct lambda key (1 and 2) and a Label whose text
                // identifies the shown screen.
                NavGraphScreens.screen(this, render, FirstRun.route, composableLambdaInstance(1, true, Label("first run")))
                NavGraphScreens.screen(this, render, IndexRoute.INDEX, composableLambdaInstance(2, true, Label("index")))
            }
        }
        // The host opens at the navigator's start route, so the FirstRun label is on screen.
        compose.onNodeWithText("first run").assertExists()
        val store = navigator.navigationStore as NavigationStoreImpl
        assertTrue(store.ready.value)

        navigator.navigate(IndexScreenArgument.INSTANCE)
        // Waits for the recomposition that follows navigation before looking for the new label.
        compose.waitForIdle()

        compose.onNodeWithText("index").assertExists()
        // The store keeps the start route and appends the new one.
        assertEquals(listOf(FirstRun.route, IndexRoute.INDEX), store.screens.value)
    }
}

/** A destination's screen showing [text], in the compiled form the graph invokes its screens in. */
private class Label(text: String) : (Any?, Any?, Composer, Int) -> Unit {
    /**
     * The composable body whose compiled form invoke calls.
     */
    private val body: @Composable () -> Unit = { Text(text) }

    /**
     * The composable lambda is cast to its compiled (Composer, Int) shape so it can be called with
     * the graph's composer; scope, argument and the incoming changed flags are ignored and 0 is
     * passed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, argument: Any?, composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
