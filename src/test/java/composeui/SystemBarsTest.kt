/*
 * Renders a probe inside renderWithSystemBars in MainActivity and checks that the content sees the
 * bar colours passed in through LocalSystemBarColors and the colour scheme passed in through
 * MaterialTheme. The probe's text turns both comparisons into booleans, so a single text lookup
 * checks both. The composable lambda is built by hand, and renderWithSystemBars is called with an
 * explicit composer and a changed-flags value of 0.
 */
package composeui

import androidx.activity.compose.setContent
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.playback.ComposeBridges
import app.render.Render
import app.ui.windowing.SystemBarColors
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SystemBarsTest {
    /**
     * The rule starts MainActivity under the MainApplication set in Config and gives access to
     * both the activity and its compose tree.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theThemedContentSeesTheProvidedBarColorsAndScheme() {
        // GlobalContext.get() throws unless Koin was started, so this relies on the application
        // having started it.
        val render = GlobalContext.get().get<Render>()
        val scheme = lightColorScheme()
        // Key 1, tracked; the lambda takes the composer and the changed flags explicitly.
        val content = composableLambdaInstance(1, true) { composer: Composer, _: Int ->
            ComposeBridges.composed(composer, 0) {
                val bars = LocalSystemBarColors.current
                val primary = androidx.compose.material3.MaterialTheme.colorScheme.primary
                // Each comparison prints true only when the value matches what the test passed in.
                Text("bars ${bars == SystemBarColors.Default} primary ${primary == scheme.primary}")
            }
        }
        // setContent has to run on the UI thread.
        compose.runOnUiThread {
            compose.activity.setContent { renderWithSystemBars(render, SystemBarColors.Default, scheme, Shapes(), content, currentComposer, 0) }
        }
        // Waits for composition to settle before the text is looked up.
        compose.waitForIdle()

        compose.onNodeWithText("bars true primary true").assertIsDisplayed()
    }
}
