/*
 * Starts the whole app and builds a ComposableScreen from the view-model factory, controller
 * registry and render bound in Koin, with screen id 29. It shows that screen inside
 * AnimatedContent as the activity's content, with a connections argument. It then checks that the
 * factory's view model for the activity is a ConnectionsPresenter in Following mode, and that the
 * registry holds DefaultColor for the connections route.
 */
package app.navigation.screens

import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import app.content.connections.ConnectionType
import app.navigation.ConnectionsRoute
import app.navigation.ConnectionsScreenArgument
import app.navigation.DefaultColor
import app.navigation.ScreenControllerRegistry
import app.render.Render
import app.viewmodel2.StateViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp
import widget.connections.ConnectionsPresenter

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ComposableScreenTest {
    /** The main window over the app's bindings, its content replaced by the one destination. */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theConnectionsDestinationShowsItsArgumentsListThroughTheAppsFactory() {
        val koin = GlobalContext.get()
        // The graph's collaborators as the app binds them (the host builds the graph over the same).
        val factory = koin.get<StateViewModelFactory>()
        val registry = koin.get<ScreenControllerRegistry>()
        val render = koin.get<Render>()
        // The else branch: any screen id past 28 is the connections screen.
        val screen = ComposableScreen(factory, registry, render, Modifier, 29)
        val argument = ConnectionsScreenArgument(ConnectionType.Following).value()

        // AnimatedContent's content lambda supplies its scope as this, which Content takes as its
        // first argument; the fixed target state 0 keeps one content shown.
        compose.runOnUiThread { compose.activity.setContent { AnimatedContent(targetState = 0, label = "destination") { screen.Content(this, argument) } } }
        // Waiting for idle lets the composition and the view model's creation finish before the
        // checks.
        compose.waitForIdle()

        // The view model is looked up in the activity's store through the same factory, and its
        // mode must be the argument's Following type.
        val viewModel = ViewModelProvider(compose.activity, factory)[ConnectionsPresenter::class.java]
        assertEquals(ConnectionType.Following, viewModel.mode)
        assertSame(DefaultColor, registry.stateFor(ConnectionsRoute))
    }
}
