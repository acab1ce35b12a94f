package app.playback

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.navigation.ScreenControllerRegistry
import app.render.Render
import app.viewmodel2.StateViewModelFactory
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.stopApp
import telmeto.activity.MainActivity

/** The playback destination's content (variant 1) as the graph builds it, over the app's bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class PlaybackContentTest {
    @After
    fun tearDown() {
        stopApp()
    }

    /** Hosts the content in the main window (started over the app's bindings) as the graph's destination. */
    private fun compose(): ComposeView {
        // The graph's collaborators as the app binds them (the host builds the graph over the same).
        val koin = GlobalContext.get()
        val content = composableLambdaInstance(979030536, true, ContentLambda(koin.get<StateViewModelFactory>(), koin.get<ScreenControllerRegistry>(), koin.get<Render>(), Modifier))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { content.invoke(null, null, currentComposer, 0) } }
        activity.setContentView(view)
        return view
    }

    @Test
    fun thePlaybackDestinationComposesOverTheAppsViewModelFactory() {
        val view = compose()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.hasComposition)
    }
}
