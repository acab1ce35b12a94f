/*
 * Checks that the feed's stream only lets content through once media images can be resolved, and
 * that images then resolve at the expected size. The first test starts the whole app through
 * ServedApp and takes its StreamSource and MediaImageRepository from the returned Koin container.
 * The second test builds a MediaImageRepository by hand, with a fake connectivity monitor and a
 * size resolver. Both tests wait, under a timeout, for the first non-empty emission of a flow.
 * Each then asks the repository to resolve one media holder for one image role and compares the
 * Success it returns.
 */
package app.feed.mapping

import app.content.id.RemixId
import app.content.id.WallpaperCategory
import app.download2.NotificationStore
import app.flow.session.ChannelHolder
import app.flow.session.ConnectivityMonitor
import app.flow.session.SessionState
import app.flow3.EventBus
import app.image.ImageSize
import app.image.UrlImage
import app.imagerole.ImageRole
import app.media.MediaHolder
import app.media.MediaId
import app.wallpaper6.ListStreamSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mediaimage.MediaImageRepository
import mediaimage.MediaMapConfigProvider
import mediaimage.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sizing.SizeResolver
import sizing.SizingContext
import sizing.ViewSpec
import sizing.ViewSpecs
import sync.SyncEngine
import testing.ServedApp

@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class FeedStreamBindingTest {
    /**
     * A fresh ServedApp is made for each test instance, and tearDown closes it after every test.
     */
    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun withTheKeyTheMediaMapOfTheDisplaysBucketIsDownloadedAndTheBoundStreamPassesIt() = runBlocking {
        // Every koin.get below needs the container that start returns, so start must run first.
        val koin = app.start()

        // The first predicate skips empty lists, so earlier empty emissions do not end the wait.
        // If ten seconds pass with no non-empty list, withTimeout throws.
        val categories = withTimeout(10_000) { koin.get<StreamSource>().eventFlow().first { (it as List<*>).isNotEmpty() } }
        // All categories' remix ids are flattened into one list of names, so this checks both the
        // order of the categories and the order of ids within each one.
        assertEquals(listOf("w~1001", "w~1002", "w~1003", "w~1004", "w~2001", "a~sampleartist_d4215991", "a~examplepainter_1c2fa398"), (categories as List<*>).flatMap { (it as WallpaperCategory).remixIds.map(RemixId::name) })
        // For the HD downloadable role, the expected result is a bare URL image with a null title
        // and a null size.
        assertEquals(
            UrlImage("https://img.example/1491149001.jpg", null, null),
            (koin.get<MediaImageRepository>().resolveImage(MediaHolder(MediaId(1491149001), null, null), ImageRole.DownloadableWallpaperHd) as Success).imageModel,
        )
    }

    @Test
    fun onceTheMediaSizesAreKnownTheStreamPassesAndImagesResolveInTheirMeasuredSize() = runBlocking {
        // This scope runs SessionState's coroutines on Default, apart from the runBlocking thread.
        // Its SupervisorJob keeps one failing child from cancelling the others.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val image = UrlImage("https://img.example/1.jpg", null, null)
        // The monitor always reports a connection. It knows exactly one media id, 1, with one
        // image for the feed-single role, and it ignores sourceId.
        val monitor = object : ConnectivityMonitor {
            override val isConnected = true
            override fun getMediaSizes(sourceId: String?) = mapOf(MediaId(1) to mapOf(ImageRole.WallpaperFeedSingle to image))
        }
        // The config provider is given a value before the repository is built from it.
        val config = MediaMapConfigProvider().apply { config.value = "config" }
        // A width factor of 0.5 over a 1080 px context gives 540. At the wallpaper's 9:16 ratio,
        // 540 × 16 / 9 = 960, which is the ImageSize asserted below.
        val sizes = SizeResolver(ViewSpecs(mapOf(ImageRole.WallpaperFeedSingle to ViewSpec(0.5f, null))), SizingContext(1080))
        val repository = MediaImageRepository(
            config, NotificationStore { emptyFlow<Any>() }, monitor, sizes, SessionState(null, scope), SyncEngine(), ChannelHolder(), EventBus(),
        )
        // The list source has no categories and a single remix name. contentFlow must pass that
        // name through once the repository knows the media sizes.
        val stream = StreamSourceImpl(ListStreamSource(emptyList(), listOf("remix")), repository, EventBus())

        assertEquals(listOf("remix"), withTimeout(5_000) { stream.contentFlow().first { (it as List<*>).isNotEmpty() } })
        // Half the 1080 px window wide, as high as the wallpaper's 9:16 makes it.
        assertEquals(
            Success(UrlImage("https://img.example/1.jpg", "Dunes", null), ImageSize(540, 960)),
            repository.resolveImage(MediaHolder(MediaId(1), "Dunes", null), ImageRole.WallpaperFeedSingle),
        )
        // Cancelling the scope stops the coroutines SessionState launched, so they do not keep
        // running after the test.
        scope.cancel()
    }
}
