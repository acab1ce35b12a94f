package app.artist

import action.resource.ImageHashBlur
import app.accountsync.Repository
import app.artist3.Artist
import app.content.id.ArtistId
import app.content.id.Id
import app.destination.ImageDestinationResolver
import app.exhibit.ExhibitViewState
import app.feed.mapping.StreamSource
import app.flow9.DataSourceHolder
import app.highlights.ArtistHighlight
import app.highlights.Highlights
import app.imageresolver.ImageRepository
import app.imagespec.ImageSpecFactory
import app.media.MediaHolder
import app.media.MediaId
import app.rewardad.video.CacheStore
import app.screen2.SettingsRegistry
import app.wallpaper6.WallpaperFlowProvider
import carousel.CarouselPageViewState
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.QuietScreenPresenter
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.mediaMap
import testing.unused
import upload.Uploader

/**
 * Maps one artist highlight through ArtistViewStateMapper and checks the card it builds: its image
 * description, its id, its placeholder size, and that a click navigates to the artist. The
 * dependencies are fakes whose flows hold empty lists, and navigation is recorded in opened.
 */
@RunWith(RobolectricTestRunner::class)
class ArtistViewStateMapperTest {
    /**
     * Ids passed to navigateTo, in the order they arrive.
     */
    private val opened = mutableListOf<Id>()

    /**
     * A proxy of T whose methods that return a Flow answer with a flow holding an empty list, and
     * whose other methods return Unit.
     */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (Flow::class.java.isAssignableFrom(m.returnType)) MutableStateFlow(emptyList<Any>()) else Unit
    } as T

    @Test
    fun anArtistHighlightBecomesAnExhibitCardThatOpensTheArtist() {
        // Unconfined runs work started in this scope at once, on the calling thread.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val items = DataSourceHolder(fake<Repository>(), WallpaperFlowProvider(fake<StreamSource>(), scope), scope)
        // Only navigateTo is overridden, so a click can be checked through opened.
        val screens = object : QuietScreenPresenter() {
            override fun navigateTo(id: Id) { opened += id }
        }
        val registry = ScreenRegistry(
            screens, items, unused(), fake(), unused(), unused(), unused(), unused(), fake(), fake(),
            fake<Repository>(), fake(), fake(), fake(), fake(), unused(), unused(), fake(), scope,
        )
        val context = RuntimeEnvironment.getApplication()
        val strings = defaultStrings(context)
        val metrics = defaultLayoutMetrics()
        // Window size comes from defaultLayoutMetrics, which the size checks below depend on.
        val mapper = ArtistViewStateMapper(
            registry, Config(), metrics, unused(), ImageSpecFactory(metrics, unused(), Uploader()), Uploader(), strings,
            SettingsRegistry(strings), ImageRepository(mediaMap()), ShowcaseConfig(), ImageDestinationResolver(), items,
            object : CacheStore {},
        )
        // The last argument is null, so the artist has no exhibit image and the card uses the
        // profile media.
        val artist = Artist(ArtistId("a~one"), "Sam", MediaHolder(MediaId(7L), "Sam's portrait", ImageHashBlur("LEHV6nWB2yk8")), null)

        // One highlight gives a carousel with one page.
        val carousel = mapper.mapHighlights(Highlights(arrayListOf(ArtistHighlight(artist, "Artist of the week")), 0))

        val page = carousel.pages.single() as CarouselPageViewState
        val card = page.view.viewState as ExhibitViewState
        // No exhibit image: the card shows the profile image (its blur hash), and its id is the artist's with "-exh".
        assertEquals("Sam's portrait", card.imageViewState.image.contentDescription)
        assertEquals("a~one-exh", card.viewId!!.id)
        // The placeholder is as wide as the content (375 less two 16 dp gutters) and two thirds of the window high.
        assertEquals(343f, card.bottomShadowImage.viewSpec.width.value)
        assertEquals(493f, card.bottomShadowImage.viewSpec.height.value)
        // Clicking the page navigates with the artist's own id, without the "-exh" suffix.
        page.onClick!!.invoke()
        assertEquals(listOf<Id>(ArtistId("a~one")), opened)
    }
}
