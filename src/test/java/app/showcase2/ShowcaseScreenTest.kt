/*
 * Renders a showcase view model, built for a test wallpaper, into the main activity through the
 * bound `Render`. The first test checks that the title appears, that the shown page selects the
 * wallpaper, and that clicking the artist's name sends a single navigation command. The second
 * draws the window into a bitmap and waits until the pixel above the title has the blur hash's
 * red.
 */
package app.showcase2

import action.resource.ImageHashBlur
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.artist3.Artist
import app.artist3.ArtistStore
import app.artist3.ArtistStoreImpl
import app.content.id.ArtistId
import app.content.id.WallpaperRemixPreviewImages
import app.flow6.ToScreenEvent
import app.media.MediaHolder
import app.media.MediaId
import app.navigation.ArtistIdScreenArgument
import app.render.Render
import app.ui.render.ScreenRenderers
import kotlinx.coroutines.launch
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.openShowcase
import testing.stopApp
import testing.testWallpaper

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ShowcaseScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() {
        stopApp()
    }

    /**
     * The showcase the app's factory builds, held by the main window and drawn through the bound
     * render: it shows the wallpaper's title, the page shown selects the wallpaper, and its artist
     * opens the artist.
     */
    @Test
    fun theShowcaseShowsItsWallpaperSelectsItAndOpensItsArtist() {
        val koin = GlobalContext.get()
        (koin.get<ArtistStore>() as ArtistStoreImpl).artists.value = listOf(Artist(ArtistId("a1"), "Sam", MediaHolder(MediaId(9), "Sam", null), null))
        val wallpaper = testWallpaper()
        // The activity owns the view model, so `viewModelScope` lives as long as the activity. The
        // initializer calls `openShowcase` only when the provider first asks for the view model.
        val viewModel = ViewModelProvider(compose.activity, viewModelFactory { initializer { openShowcase(koin, wallpaper) } })[WallpaperShowcaseViewModel::class.java]
        val commands = mutableListOf<Any>()
        // Navigation commands are collected in the view model's scope, so every command sent after
        // this line is recorded.
        viewModel.viewModelScope.launch { (viewModel.appStateManager.navigationStore as NavigationStoreImpl).commands.collect { commands.add(it) } }

        // `setContent` must run on the UI thread. It replaces the activity's content with the
        // showcase screen drawn from the view model's flow.
        compose.runOnUiThread { compose.activity.setContent { ScreenRenderers.renderScreen(koin.get<Render>(), viewModel.flow(), Modifier) } }

        compose.onNodeWithText("Wallpaper w~7").assertExists()
        // Waiting for idle lets the page-selected callback run before `currentWallpaper` is
        // checked.
        compose.waitForIdle()
        assertEquals(wallpaper, viewModel.currentWallpaper.value)
        compose.onNodeWithText("Sam").performClick()
        compose.waitForIdle()
        // Exactly one command is expected, so the click must not also send any other navigation.
        assertEquals(listOf(ToScreenEvent(ArtistIdScreenArgument(ArtistId("a1")), false)), commands)
    }

    /**
     * The showcase's page draws its wallpaper's image above the title: the preview's blur hash (a
     * plain red), decoded by the bound render's decoder.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theShowcasesPageDrawsItsWallpapersPreview() {
        val koin = GlobalContext.get()
        // The preview has a media id and a blur hash but no label.
        val wallpaper = testWallpaper(preview = WallpaperRemixPreviewImages(MediaHolder(MediaId(9), null, ImageHashBlur("00TI:j"))))
        val viewModel = ViewModelProvider(compose.activity, viewModelFactory { initializer { openShowcase(koin, wallpaper) } })[WallpaperShowcaseViewModel::class.java]

        compose.runOnUiThread { compose.activity.setContent { ScreenRenderers.renderScreen(koin.get<Render>(), viewModel.flow(), Modifier) } }

        val view = compose.activity.window.decorView
        // Polls for up to five seconds, redrawing the whole window each time. The pixel is taken
        // at the title's horizontal center, 20 px above its top edge. For example, a title top of
        // 500 gives y 480.
        compose.waitUntil(5_000) {
            val title = compose.onNodeWithText("Wallpaper w~7").fetchSemanticsNode().boundsInWindow
            // The bitmap matches the decor view's size, so window coordinates from the semantics
            // node index it directly.
            val window = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            window.getPixel(title.center.x.toInt(), (title.top - 20).toInt()) == Color.RED
        }
    }
}
