/*
 * Launches MainActivity through the Android compose rule and replaces its content with a
 * ComposeScreenLambda. The lambda is built from a toolbar title, the light theme, an empty pane
 * info, a header and a subheader. The test checks that all three strings are displayed. The app is
 * stopped after each test.
 */
package navigation

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.compose.ToolbarViewState
import app.fontsize.TextDescriber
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

/** The list screen ComposeScreenLambda kind 2 composes: its toolbar's title, then its pane's header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ComposeScreenLambdaTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /**
     * TextDescriber whose describe always returns the given string.
     */
    private fun text(value: String) = object : TextDescriber() { override fun describe() = value }

    @Test
    fun theListScreenShowsItsToolbarTitleAndPaneHeader() {
        // Toolbar with no leading element and a start-aligned title.
        val toolbar = ToolbarViewState(null, TextItem(text("Licences"), TextAlignment.Start, null, null, null))
        val theme = theme.ThemeColors.lightScheme
        // Built with an empty item list, so only the toolbar and pane texts appear.
        val screen = ComposeScreenLambda(Modifier, theme, toolbar, object : panes.PaneInfo {}, text("Open source"), text("Libraries used"), arrayListOf<Any>())

        // Content is replaced on the UI thread, and the screen lambda is invoked directly with the
        // current composer and 0.
        compose.runOnUiThread { compose.activity.setContent { screen(currentComposer, 0) } }
        // Waits until composition settles before querying nodes.
        compose.waitForIdle()

        compose.onNodeWithText("Licences").assertIsDisplayed()
        compose.onNodeWithText("Open source").assertIsDisplayed()
        compose.onNodeWithText("Libraries used").assertIsDisplayed()
    }
}
