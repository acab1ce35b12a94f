package app.artist2

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import action.resource.ImageHashBlur
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.artist3.Artist
import app.artist3.ArtistStoreImpl
import app.content.id.ArtistId
import app.content.id.WallpaperRemixPreviewImages
import app.media.MediaHolder
import app.media.MediaId
import app.navigation.ArtistIdScreenArgument
import app.navigation.WallpaperRoute
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import app.session.SessionRepository
import app.session.SessionRepositoryImpl
import app.session.SessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp
import testing.testWallpaper

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ArtistScreenTest {
    /** The session's wallpapers: the test's own, given before the main window starts; its preview a plain red blur hash. */
    private val preview = WallpaperRemixPreviewImages(MediaHolder(MediaId(9), null, ImageHashBlur("00TI:j")))
    private val sessionItems = MutableStateFlow<List<Any?>>(listOf(testWallpaper(preview = preview)))
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = loadKoinModules(module {
            single<SessionRepository> {
                SessionRepositoryImpl(object : SessionStore {
                    override fun changes(): Flow<List<Any?>> = sessionItems
                    override fun current(): Flow<Any?> = flowOf(null)
                })
            }
        })
    }).around(compose)

    @After
    fun tearDown() {
        stopApp()
    }

    /** Once the artist store knows artist a1, its destination opened through the app's navigator. */
    private fun openArtist(): AppNavigator {
        compose.waitForIdle()
        val koin = GlobalContext.get()
        koin.get<ArtistStoreImpl>().artists.value = listOf(Artist(ArtistId("a1"), "Sam", MediaHolder.Empty, null))
        val navigator = koin.get<ScreenPresenter>() as AppNavigator
        compose.runOnUiThread { navigator.navigate(ArtistIdScreenArgument(ArtistId("a1"))) }
        return navigator
    }

    /**
     * Opened through the app's navigator, the main window's artist destination draws the artist's
     * feed (its session wallpapers) once the artist store knows the artist.
     */
    @Test
    fun theArtistScreenDrawsTheArtistsFeed() {
        openArtist()

        compose.onNode(hasScrollToIndexAction()).assertExists()
    }

    /** The artist's feed shows its wallpaper's item; a tap on it opens the wallpaper's showcase. */
    @Test
    fun aTapOnTheFeedsWallpaperOpensTheShowcase() {
        val navigator = openArtist()

        compose.onNodeWithText("Wallpaper w~7").performClick()

        compose.waitUntil { (navigator.navigationStore as NavigationStoreImpl).screens.value.last() == WallpaperRoute }
        assertEquals(WallpaperRoute, (navigator.navigationStore as NavigationStoreImpl).screens.value.last())
    }

    /** The feed's wallpaper item draws its image: its preview's blur hash, decoded by the bound render's decoder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFeedsWallpaperItemDrawsItsBlurHash() {
        openArtist()
        val view = compose.activity.window.decorView

        // The item's image (108 by 192 dp) sits above its text; a point in it takes the hash's red.
        compose.waitUntil(5_000) {
            val item = compose.onNodeWithText("Wallpaper w~7").fetchSemanticsNode().boundsInWindow
            val window = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            window.getPixel(item.center.x.toInt(), (item.top + item.height / 4).toInt()) == Color.RED
        }
    }
}
