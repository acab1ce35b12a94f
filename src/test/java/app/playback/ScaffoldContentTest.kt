package app.playback

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.compose.ToolbarViewState
import app.debug.SettingsViewState
import app.feed.FeedScrollStateWrapper
import app.feed.render.ViewId
import app.feed.render.ViewNode
import app.feed.render.ViewRenderer
import app.feed.render.ViewState
import app.render.Render
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

/** The settings scaffold's body (ScaffoldContentLambda's last kind): the screen's rows drawn in its list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ScaffoldContentTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    private data class Row(val label: String) : ViewState {
        override fun viewId(): ViewId? = null
    }

    /** Draws a row's label, as the app's setting-row renderer would. */
    private object RowRenderer : ViewRenderer {
        @Composable
        override fun Render(render: Render, view: ViewNode, modifier: Modifier) {
            BasicText((view.viewState as Row).label, modifier)
        }
    }

    @Test
    fun theSettingsBodyDrawsEachRowThroughTheRendersViewRenderer() {
        val render = Render(
            app.render.RenderConfig.Default, app.image.loading.DefaultTokenProvider, app.image.cache.ImageMemoryCacheKeyManager,
            imagehash.EmptyImageDecoder.EMPTY, app.imagehost.NoOpHost.INSTANCE, RowRenderer,
            app.feed.render.DefaultViewAlignmentMapper, app.render.NullViewSpec, app.feed.render.StandardViewSpec,
            app.image.provider.DefaultImageProviderFactory.INSTANCE, app.ui.windowing.NoOpWindowState.instance,
            app.alert.DefaultAlertManager, app.typeface.DefaultTypefaceRepository, app.shape.DefaultShapes.Mapper,
            app.shape.DefaultShapes.Clipper, app.feed.render.UiKitFactory,
        )
        val rows = arrayListOf<Any>(Row("Notifications"), Row("Theme"))
        val state = SettingsViewState(ToolbarViewState(null), rows, false, FeedScrollStateWrapper(null, null))
        val body = ScaffoldContentLambda(render, rows, state, 5)

        compose.runOnUiThread { compose.activity.setContent { body(PaddingValues(), currentComposer, 0) } }
        compose.waitForIdle()

        compose.onNodeWithText("Theme").assertIsDisplayed()
    }
}
