/*
 * Tests how WallpaperViewStateMapper turns a collection or a single remix into a view node, and
 * where a tap on that node navigates. mapper() builds the mapper by hand from real mappers, real
 * PaywallButtons and reflection fakes, so no DI graph is involved. Every ConfigUpdate sent to the
 * screen presenter is recorded in navigated. Each test casts the node's view state, checks its
 * layout, then invokes a click handler and compares the recorded navigation. The shared Unconfined
 * scope runs any collection inline and is cancelled after each test.
 */
package app.artist

import app.accountsync.Repository
import app.artist3.ArtistSummary
import app.collection.CollectionState
import app.collection.CollectionConnectionState
import app.feed.render.ClickAction
import app.collection.viewstate.CollectionPreviewViewState
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.CollectionId
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import app.destination.ImageDestination
import app.destination.ImageDestinationResolver
import app.feed.mapping.StreamSource
import app.flow9.DataSourceHolder
import app.imageresolver.ImageRepository
import app.imagespec.ImageSpecFactory
import app.navigation.CollectionIdScreenArgument
import app.navigation.ConfigUpdate
import app.navigation.WallpaperShowcaseScreenArgument
import app.showcase2.WithFooterViewSpec
import app.paywall.ui.PaywallButtons
import app.rewardad.video.CacheStore
import app.screen2.SettingsRegistry
import app.wallpaper6.WallpaperFlowProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.QuietScreenPresenter
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.defaultVideoAds
import testing.mediaMap
import testing.unused
import upload.Uploader

@RunWith(RobolectricTestRunner::class)
class WallpaperViewStateMapperTest {
    /**
     * Holds every ConfigUpdate the presenter is asked to navigate to, in order. JUnit makes a new
     * instance for each test, so the list starts empty every time.
     */
    private val navigated = mutableListOf<ConfigUpdate>()

    /**
     * Builds a dynamic proxy for interface T, so T must be an interface. A method whose return
     * type is Flow or a subtype returns a new MutableStateFlow holding an empty list. Every other
     * method returns Unit, so the fake only suits members whose results are ignored or that return
     * a Flow.
     */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (Flow::class.java.isAssignableFrom(m.returnType)) MutableStateFlow(emptyList<Any>()) else Unit
    } as T

    /**
     * Builds a parallax remix named "Remix <id>" by artist a1 in category c1, with empty preview
     * images and download media. The list argument holds only the id.
     */
    private fun remix(id: String) = WallpaperRemixParallax(
        RemixId(id), "Remix $id", "Set", ArtistId("a1"), CategoryId("c1"), false, false,
        TopColorShade.Dark, WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia.Empty,
        listOf(id), false, true,
    )

    /**
     * With Unconfined, coroutines start in the calling thread right away. The Job lets tearDown
     * cancel everything the mapper's collaborators launched.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() = scope.cancel()

    /**
     * store defaults to a CacheStore that overrides nothing; the Plus-badge test passes the
     * default video ads instead. The same items holder goes into both the registry and the artist
     * mapper, so they read one source.
     */
    private fun mapper(store: CacheStore = object : CacheStore {}): WallpaperViewStateMapper {
        val items = DataSourceHolder(fake<Repository>(), WallpaperFlowProvider(fake<StreamSource>(), scope), scope)
        // Overrides only navigate, to record the update; the base presenter handles all other
        // calls.
        val screens = object : QuietScreenPresenter() {
            override fun navigate(configUpdate: ConfigUpdate) { navigated += configUpdate }
        }
        val registry = ScreenRegistry(
            screens, items, unused(), fake(), unused(), unused(), unused(), unused(), fake(), fake(),
            fake<Repository>(), fake(), fake(), fake(), fake(), unused(), unused(), fake(), scope,
        )
        val strings = defaultStrings(RuntimeEnvironment.getApplication())
        val metrics = defaultLayoutMetrics()
        val theme = SettingsRegistry(strings)
        val artists = ArtistViewStateMapper(
            registry, Config(), metrics, unused(), ImageSpecFactory(metrics, unused(), Uploader()), Uploader(), strings,
            theme, ImageRepository(mediaMap()), ShowcaseConfig(), ImageDestinationResolver(), items, store,
        )
        return WallpaperViewStateMapper(
            artists, Config(), metrics, registry, Uploader(), PaywallButtons(metrics, registry, artists, theme, Uploader(), strings),
            ImageDestinationResolver(),
        )
    }

    @Test
    fun aLargeCollectionPreviewStacksItsFirstThreeWallpapersOverAFooter() {
        val mapper = mapper()
        val collection = CollectionState(
            CollectionId("autumn"), "2", listOf(remix("r1"), remix("r2"), remix("r3"), remix("r4")), ArtistSummary(ArtistId("a1")),
            null, "Autumn", null, false, null,
        )

        // Config().defaultSpec() is the large spec, as the comment below relies on.
        val node = mapper.collectionPage(collection, ImageDestination.ArtistsArtist, Config().defaultSpec())

        val preview = node.viewState as CollectionPreviewViewState
        // The expected id joins the collection id "autumn" with the "2" given as the state's
        // second argument.
        assertEquals("autumn-cp2", preview.viewId.id)
        // Four remixes give three layers, so only the first three are stacked.
        assertEquals(3, preview.layers.size)
        // The front layer has no scrim; the layers behind it are a tenth smaller each.
        assertNull(preview.layers[0].shadow)
        // Layer 1 is one step behind the front, so it expects 108 × 0.9 = 97.2, within 0.01.
        assertEquals(108f * 0.9f, preview.layers[1].imageViewState.viewSpec.width.value, 0.01f)
        // The default spec is the large one, with a footer; no connection state, no Plus badge.
        assertNotNull(preview.footer)
        assertNull(preview.plusIndicator)
        // A tap on layer 1 opens the collection at that layer's remix, r2. Layer order therefore
        // follows the remix list.
        preview.layers[1].eventHandler.invoke()
        assertEquals(listOf<ConfigUpdate>(CollectionIdScreenArgument(CollectionId("autumn"), RemixId("r2"))), navigated)
    }

    @Test
    fun aFeedWallpaperGetsAFooterTileThatOpensItsShowcaseAtTheRemix() {
        // Maps remix r1 for the artists-artist destination and passes r1-b as the remix to open
        // at. The two booleans are passed as they stand.
        val node = mapper().wallpaperPage(remix("r1"), false, ImageDestination.ArtistsArtist, true, RemixId("r1-b"))

        val item = node.viewState as WallpaperItemViewState
        assertTrue(item.viewSpec is WithFooterViewSpec)
        // The flag passed as true reaches the node as applyScrollParallax.
        assertTrue(node.applyScrollParallax)
        item.onClick.invoke()
        // The tap opens the showcase of r1 and carries r1-b through as its second argument.
        assertEquals(listOf<ConfigUpdate>(WallpaperShowcaseScreenArgument(RemixId("r1"), RemixId("r1-b"))), navigated)
    }

    @Test
    fun aLockedCollectionShowsThePlusBadgeWhileVideoAdsAreOn() {
        // The default video ads, built on the test scope, serve as the mapper's CacheStore. This
        // is what makes the Plus badge appear.
        val ads = defaultVideoAds(scope)
        // The connection state is for the same collection id, with its flags passed positionally.
        val locked = CollectionConnectionState(CollectionId("autumn"), false, null, true)
        val collection = CollectionState(
            CollectionId("autumn"), "1", listOf(remix("r1")), ArtistSummary(ArtistId("a1")), null, "Autumn", locked, false, null,
        )

        val preview = mapper(ads).collectionPage(collection, ImageDestination.ArtistsArtist, Config().defaultSpec()).viewState as CollectionPreviewViewState

        // Video ads are on by the remote config's default, and nothing unlocks the collection.
        assertNotNull(preview.plusIndicator)
        // The badge must carry a ClickAction, so it can be tapped and is not just drawn.
        assertTrue(preview.plusIndicator!!.action is ClickAction)
    }
}
