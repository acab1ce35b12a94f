package telmeto.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telmeto.application.MainApplication
import testing.LocalServices
import testing.stopApp

/** The start over the local server (stubs/data), nothing set but the services setting, through the first run to home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainActivityHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val services = LocalServices().also { it.serve() }

    @After
    fun tearDown() {
        services.stop()
        stopApp()
    }

    private fun texts(): List<String> =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /** After the first run a tap on For You: prints the home's texts and saves it as target/screenshots/home.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun afterTheFirstRunHomeShowsTheServedWallpapersAndArtists() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Accept Terms & Conditions (required)").performClick()
        compose.onNodeWithText("Continue").performClick()

        // Home opens at Explore, whose highlights name the remote config's picks (the code's defaults, served); its For You tab holds the served feed.
        compose.waitUntil(20_000) { "Sample Artist" in texts() }
        println("TEXTS ON SCREEN (Explore): ${texts()}")
        compose.onNodeWithText("For You").performClick()

        compose.waitUntil(20_000) { texts().count { it in SERVED } >= 2 }
        compose.waitForIdle()
        val texts = texts()
        println("TEXTS ON SCREEN: $texts")
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val file = File("target/screenshots/home.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: ${file.absolutePath}")
        assertTrue(texts.toString(), texts.any { it in SERVED })
    }

    private companion object {
        /** The served wallpapers' and artists' titles (stubs/data/content.example/v1/content.json). */
        val SERVED = listOf("Dawn", "Noon", "Moon", "Stars", "Forest", "Artist One", "Artist Two")
    }
}
