package app.playback

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.bucket.viewmodel.ComponentFactory2
import app.navigation.ScreenControllerRegistry
import app.render.Render
import app.ui.windowing.NoOpWindowState
import app.viewmodel2.StateViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.stopApp
import telmeto.activity.MainActivity
import theme.ThemeState

/** The playback destination's content (variant 1) as the graph builds it, over the app's bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class PlaybackContentTest {
    @After
    fun tearDown() {
        stopApp()
    }

    private val registry by lazy {
        ScreenControllerRegistry(NoOpWindowState.instance, KoinJavaComponent.get(ThemeState::class.java), CoroutineScope(Dispatchers.Unconfined))
    }

    // The app's default rendering setup (the one Render's companion builds); the playback content
    // takes it but doesn't read it.
    private val render = Render(
        app.render.RenderConfig.Default, app.image.loading.DefaultTokenProvider, app.image.cache.ImageMemoryCacheKeyManager,
        imagehash.EmptyImageDecoder.EMPTY, app.imagehost.NoOpHost.INSTANCE, app.feed.render.DefaultViewRenderer,
        app.feed.render.DefaultViewAlignmentMapper, app.render.NullViewSpec, app.feed.render.StandardViewSpec,
        app.image.provider.DefaultImageProviderFactory.INSTANCE, NoOpWindowState.instance, app.alert.DefaultAlertManager,
        app.typeface.DefaultTypefaceRepository, app.shape.DefaultShapes.Mapper, app.shape.DefaultShapes.Clipper,
        app.feed.render.UiKitFactory,
    )

    /** Hosts the content in the main window (started over the app's bindings) as the graph's destination. */
    private fun compose(factory: StateViewModelFactory): ComposeView {
        val content = composableLambdaInstance(979030536, true, ContentLambda(factory, registry, render, Modifier))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { content.invoke(null, null, currentComposer, 0) } }
        activity.setContentView(view)
        return view
    }

    @Test
    fun thePlaybackDestinationComposesOverTheAppsViewModelFactory() {
        val factory = StateViewModelFactory(KoinJavaComponent.get(ComponentFactory2::class.java))
        val view = compose(factory)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.hasComposition)
    }
}
