/*
 * Renders AutoSizeActionContent inside the real activity with a painter result that is already
 * loaded. It then checks that the result shows up in the semantics tree under the image's content
 * description. The content lambda is called directly inside BoxWithConstraints, with the
 * constraints scope, the result, the current composer and a flags value of 0 passed explicitly.
 * stopApp runs after each test.
 */
package app.image

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import com.seiko.imageloader.model.ImageResult
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

/** The image content over a loader's action: a loaded painter is drawn under the image's description. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AutoSizeActionContentTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun aLoadedPainterIsShownUnderTheImagesDescription() {
        // A 10 by 10 size, Fit scaling, an identity colour-matrix filter and centre alignment;
        // "photo" is the description the final assertion looks up.
        val content = AutoSizeActionContent(
            "", null, ImageSize(10, 10), imagehash.EmptyImageDecoder.EMPTY, Modifier, ContentScale.Fit,
            ColorFilter.colorMatrix(ColorMatrix()), Alignment.Center, "photo",
        )
        // Already a finished painter result, so nothing needs loading and the content can draw it
        // on first composition.
        val loaded = ImageResult.OfPainter(ColorPainter(Color.Red))

        // setContent must run on the UI thread; waitForIdle lets composition settle before the
        // semantics query.
        compose.runOnUiThread { compose.activity.setContent { BoxWithConstraints { content(this, loaded, currentComposer, 0) } } }
        compose.waitForIdle()

        compose.onNodeWithContentDescription("photo").assertExists()
    }
}
