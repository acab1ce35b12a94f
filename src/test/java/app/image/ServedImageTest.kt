/*
 * Serves an image from a local server and checks that a url image requested through ImageFactory
 * is loaded by the app's image loader and actually painted. LocalServices is started inside the
 * test and stopped in tearDown before stopApp. The image is rendered with native graphics at a
 * fixed size with Crop scaling. The test then polls the drawn window until the centre pixel of the
 * described node has the expected colour.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.unit.dp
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
import testing.LocalServices
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ServedImageTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * One server per test instance, created here but started only by serve().
     */
    private val services = LocalServices()

    @After
    fun tearDown() {
        services.stop()
        stopApp()
    }

    /** A url image is loaded by Coil through the app's image loader from the local server, and its picture drawn. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aServedUrlImageIsLoadedThroughTheAppsLoaderAndDrawn() {
        // Started before any content is set, so the loader's first request has a server to reach.
        services.serve()
        val render = GlobalContext.get().get<Render>()
        compose.runOnUiThread {
            compose.activity.setContent {
                renderImage(render, ImageFactory.request("https://img.example/1491149101.png", "Dawn"), Modifier.size(90.dp, 160.dp), ContentScale.Crop)
            }
        }

        val view = compose.activity.window.decorView
        // Loading is asynchronous, so this retries for up to 5 seconds. Each attempt redraws the
        // decor view into a new bitmap and compares the image node's centre pixel with rgb(230,
        // 150, 90).
        compose.waitUntil(5_000) {
            val image = compose.onNodeWithContentDescription("Dawn").fetchSemanticsNode().boundsInWindow
            val window = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            window.getPixel(image.center.x.toInt(), image.center.y.toInt()) == android.graphics.Color.rgb(230, 150, 90)
        }
    }
}
