package app.navigation.screens

import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import app.bucket.viewmodel.ComponentFactory2
import app.content.connections.ConnectionType
import app.navigation.ConnectionsRoute
import app.navigation.ConnectionsScreenArgument
import app.navigation.DefaultColor
import app.navigation.ScreenControllerRegistry
import app.render.Render
import app.viewmodel2.StateViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
        val factory = StateViewModelFactory(koin.get<ComponentFactory2>())
        val registry = ScreenControllerRegistry(app.ui.windowing.NoOpWindowState.instance, koin.get(), CoroutineScope(Dispatchers.Main))
        val render = Render(
            app.render.RenderConfig.Default, app.image.loading.DefaultTokenProvider, app.image.cache.ImageMemoryCacheKeyManager,
            imagehash.EmptyImageDecoder.EMPTY, app.imagehost.NoOpHost.INSTANCE, app.feed.render.DefaultViewRenderer,
            app.feed.render.DefaultViewAlignmentMapper, app.render.NullViewSpec, app.feed.render.StandardViewSpec,
            app.image.provider.DefaultImageProviderFactory.INSTANCE, app.ui.windowing.NoOpWindowState.instance,
            app.alert.DefaultAlertManager, app.typeface.DefaultTypefaceRepository, app.shape.DefaultShapes.Mapper,
            app.shape.DefaultShapes.Clipper, app.feed.render.UiKitFactory,
        )
        // The else branch: any screen id past 28 is the connections screen.
        val screen = ComposableScreen(factory, registry, render, Modifier, 29)
        val argument = ConnectionsScreenArgument(ConnectionType.Following).value()

        compose.runOnUiThread { compose.activity.setContent { AnimatedContent(targetState = 0, label = "destination") { screen.Content(this, argument) } } }
        compose.waitForIdle()

        val viewModel = ViewModelProvider(compose.activity, factory)[ConnectionsPresenter::class.java]
        assertEquals(ConnectionType.Following, viewModel.mode)
        assertSame(DefaultColor, registry.stateFor(ConnectionsRoute))
    }
}
