/*
 * Draws images through renderImage inside the real activity and checks what reaches the semantics
 * tree or the screen. Each test takes the Render bound in the application's Koin context, sets
 * content on the UI thread and waits for idle before querying nodes. stopApp runs after each test.
 * The url, drawable and states cases only check that a node with the expected description exists.
 * The blur-hash case uses native graphics and polls the drawn window until the centre pixel of the
 * image turns red.
 */
package app.image

import action.resource.DrawableResource
import action.resource.HashedImage
import action.resource.ImageHashBlur
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import app.render.Render
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ImageViewsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /**
     * Shared by the description tests: renders with Fit scaling and no size modifier, then waits
     * for composition to settle so the node queries that follow see the result.
     */
    private fun draw(image: IconRes) {
        // Resolved from the global Koin context started by MainApplication, so images render
        // through the app's own bindings.
        val render = GlobalContext.get().get<Render>()
        compose.runOnUiThread { compose.activity.setContent { renderImage(render, image, Modifier, ContentScale.Fit) } }
        compose.waitForIdle()
    }

    /** A url image is loaded by Coil, described as the image says. */
    @Test
    fun aUrlImageIsDrawnWithItsDescription() {
        draw(ImageFactory.request("https://content.example/w7.jpg", "Sunset"))

        compose.onNodeWithContentDescription("Sunset").assertExists()
    }

    /** An Android drawable resource is drawn through its painter, described as the image says. */
    @Test
    fun aDrawableResourceIsDrawnWithItsDescription() {
        draw(ImageFactory.request(DrawableResource(android.R.drawable.ic_delete), "Delete"))

        compose.onNodeWithContentDescription("Delete").assertExists()
    }

    /** Image states draw both their loading image and their success image. */
    @Test
    fun imageStatesDrawTheirLoadingAndSuccessImages() {
        // Success image first, loading image second; both descriptions must be found, so both
        // images have to be in the tree at once.
        draw(ImageStates(ImageFactory.request("https://content.example/w7.jpg", "Sunset"), ImageFactory.request(DrawableResource(android.R.drawable.ic_delete), "Loading")))

        compose.onNodeWithContentDescription("Sunset").assertExists()
        compose.onNodeWithContentDescription("Loading").assertExists()
    }

    /** A blur hash is decoded by the bound render's decoder and drawn: a plain red hash fills its image red. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBlurHashIsDecodedAndDrawn() {
        val render = GlobalContext.get().get<Render>()
        // A hashed image with no description, so the node is found by its test tag instead.
        val image = ImageFactory.request(HashedImage(ImageHashBlur("00TI:j")))
        compose.runOnUiThread {
            // The fixed size gives the tagged node non-zero bounds whose centre can be sampled.
            compose.activity.setContent { renderImage(render, image, Modifier.testTag("hash").size(90.dp, 160.dp), ContentScale.Crop) }
        }

        val view = compose.activity.window.decorView
        // Polls for up to 5 seconds, since decoding may finish after the first frame. Each attempt
        // redraws the decor view into a fresh bitmap and reads the pixel at the centre of the
        // tagged node's window bounds.
        compose.waitUntil(5_000) {
            val bounds = compose.onNodeWithTag("hash").fetchSemanticsNode().boundsInWindow
            val window = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            window.getPixel(bounds.center.x.toInt(), bounds.center.y.toInt()) == Color.RED
        }
    }
}
