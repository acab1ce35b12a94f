package app.image

import action.resource.DrawableResource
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

    private fun draw(image: IconRes) {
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
        draw(ImageStates(ImageFactory.request("https://content.example/w7.jpg", "Sunset"), ImageFactory.request(DrawableResource(android.R.drawable.ic_delete), "Loading")))

        compose.onNodeWithContentDescription("Sunset").assertExists()
        compose.onNodeWithContentDescription("Loading").assertExists()
    }
}
