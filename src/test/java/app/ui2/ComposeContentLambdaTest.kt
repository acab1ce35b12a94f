/*
 * Composes ComposeContentLambda screens inside MainActivity and finds them by their text. Each
 * screen gets a Render whose collaborators are default or no-op objects, except for its view
 * renderer. That renderer, RowRenderer, draws each Row's label as plain text. An assertion
 * therefore finds a row only if the screen handed the row's ViewNode to the renderer.
 */
package app.ui2

import androidx.activity.compose.setContent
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
import app.feed.FeedViewSpec
import app.feed.FeedViewState
import app.feed.render.ViewId
import app.feed.render.ViewNode
import app.feed.render.ViewRenderer
import app.feed.render.ViewState
import app.folder.FolderHeader
import app.fontsize.TextDescriber
import app.render.Render
import app.text.align.TextAlignment
import app.ui.compose.TextItem
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

/** The screens' scaffolds ComposeContentLambda composes: the settings screen (kind 14), the folder header (kind 13). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ComposeContentLambdaTest {
    /**
     * Launches MainActivity for each test; setContent below replaces the activity's content.
     */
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
            // The cast assumes that every node reaching this renderer carries a Row; any other
            // view state would throw a ClassCastException.
            BasicText((view.viewState as Row).label, modifier)
        }
    }

    /**
     * RowRenderer sits in the renderer slot, so every row the screens lay out is drawn through it.
     */
    private val render = Render(
        app.render.RenderConfig.Default, app.image.loading.DefaultTokenProvider, app.image.cache.ImageMemoryCacheKeyManager,
        imagehash.EmptyImageDecoder.EMPTY, app.imagehost.NoOpHost.INSTANCE, RowRenderer,
        app.feed.render.DefaultViewAlignmentMapper, app.render.NullViewSpec, app.feed.render.StandardViewSpec,
        app.image.provider.DefaultImageProviderFactory.INSTANCE, app.ui.windowing.NoOpWindowState.instance,
        app.alert.DefaultAlertManager, app.typeface.DefaultTypefaceRepository, app.shape.DefaultShapes.Mapper,
        app.shape.DefaultShapes.Clipper, app.feed.render.UiKitFactory,
    )

    @Test
    fun theSettingsScaffoldShowsTheToolbarTitleOverTheRows() {
        // The toolbar title comes from a describer that returns the text the first assertion looks
        // for.
        val title = TextItem(object : TextDescriber() { override fun describe() = "Debug settings" }, TextAlignment.Start, null, null, null)
        val rows = arrayListOf<Any>(Row("Clear cache"))
        // The rows list is passed inside the state and also as a separate argument to the screen.
        val state = SettingsViewState(ToolbarViewState(null, title), rows, false, FeedScrollStateWrapper(null, null))
        val screen = ComposeContentLambda(render, state, rows, 14)

        // setContent must run on the UI thread. The screen is invoked like a composable function,
        // with the current composer and 0 as its int argument.
        compose.runOnUiThread { compose.activity.setContent { screen(currentComposer, 0) } }
        // Waits for composition and layout to settle before any node is queried.
        compose.waitForIdle()

        compose.onNodeWithText("Debug settings").assertIsDisplayed()
        compose.onNodeWithText("Clear cache").assertIsDisplayed()
    }

    @Test
    fun theFolderHeaderLaysOutItsFeedInItsColumn() {
        val feed = FeedViewState(FeedViewSpec.Default, listOf(ViewNode(Row("Beach at dusk"))), null)
        // Kind 13 with a FolderHeader whose feed holds one Row node; the label shows only if the
        // header lays out that feed through RowRenderer.
        val screen = ComposeContentLambda(render, Modifier, FolderHeader(null, FolderHeader.Folder(null), feed), 13)

        compose.runOnUiThread { compose.activity.setContent { screen(currentComposer, 0) } }
        compose.waitForIdle()

        compose.onNodeWithText("Beach at dusk").assertIsDisplayed()
    }
}
