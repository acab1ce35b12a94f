/*
 * Renders a collection preview's footer through ActionInvoker in MainActivity under Robolectric
 * and checks that the title and price are displayed. The Render is built from default and no-op
 * parts here, not taken from Koin. TextDescriber objects return fixed strings, so the text lookups
 * match them exactly.
 */
package app.playback

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.collection.viewstate.CollectionPreviewFooterViewState
import app.fontsize.TextDescriber
import app.image.IconRes
import app.render.Render
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shape.ShapeSize
import shape.ShapeStyle
import shape.SingleShape
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

/** ActionInvoker re-running a collection preview's footer row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ActionInvokerTest {
    /**
     * The rule starts MainActivity under the MainApplication named in Config.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        // Runs after every test, whether the test passed or failed.
        stopApp()
    }

    /**
     * describe returns the given value unchanged, so the node text is exactly that value.
     */
    private fun text(value: String) = object : TextDescriber() {
        override fun describe(): String = value
    }

    @Test
    fun theFooterModeDrawsTheTitleAndPrice() {
        // Every collaborator is a default or a no-op object; the test checks only the text.
        val render = Render(
            app.render.RenderConfig.Default, app.image.loading.DefaultTokenProvider, app.image.cache.ImageMemoryCacheKeyManager,
            imagehash.EmptyImageDecoder.EMPTY, app.imagehost.NoOpHost.INSTANCE, app.feed.render.DefaultViewRenderer,
            app.feed.render.DefaultViewAlignmentMapper, app.render.NullViewSpec, app.feed.render.StandardViewSpec,
            app.image.provider.DefaultImageProviderFactory.INSTANCE, app.ui.windowing.NoOpWindowState.instance,
            app.alert.DefaultAlertManager, app.typeface.DefaultTypefaceRepository, app.shape.DefaultShapes.Mapper,
            app.shape.DefaultShapes.Clipper, app.feed.render.UiKitFactory,
        )
        // An icon with id "scrim" and no description, tint or size, so it adds no text node.
        val scrim = object : IconRes {
            override val id = "scrim"
            override val contentDescription: String? = null
            override val tintColorToken = null
            override val imageSize = null
        }
        // Title, price, scrim icon, and a small shape on the bottom corners.
        val footer = CollectionPreviewFooterViewState(text("Summer set"), text("4.99"), scrim, SingleShape(ShapeStyle.BOTTOM_CORNERS, ShapeSize.SMALL), null)
        // Color.Black.value is a ULong, and toLong keeps its bits in a signed Long.
        val invoker = ActionInvoker(render, footer, Color.Black.value.toLong(), Modifier, 0, 1)

        // Calls the composable directly with the current composer inside setContent, on the UI
        // thread.
        compose.runOnUiThread { compose.activity.setContent { invoker.invoke(currentComposer, 0) } }
        // Waits for composition to settle before the text lookups.
        compose.waitForIdle()

        compose.onNodeWithText("Summer set").assertIsDisplayed()
        compose.onNodeWithText("4.99").assertIsDisplayed()
    }
}
