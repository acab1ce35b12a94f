package app.collection

import app.content.id.CollectionId
import app.content.id.RemixId
import app.content.id.WallpaperDownloadMedia
import app.feed.mapping.ViewModelState
import app.image.ImageSize
import app.media.MediaId
import app.remote.AdSessionController
import app.remote.session.RemoteEndpointMediaMap
import app.remote.session.RemoteEndpoints
import app.wallpaper6.WallpaperFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import localserver.LocalServer
import network.SERVICES_URL_PROPERTY
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sync.SyncEngine
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ServedCollectionTest {
    private val server = LocalServer(0, Paths.get("stubs/data")).start()
    private val scope = CoroutineScope(Job())

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty(SERVICES_URL_PROPERTY)
        server.stop()
        stopApp()
    }

    /** The served content, loaded and mapped by the app's own stream, gives the collection repository the category's served wallpapers. */
    @Test
    fun theServedCategoryIsACollectionOfItsServedWallpapers() = runBlocking {
        System.setProperty(SERVICES_URL_PROPERTY, server.url())
        // The provider reads the loaded stream directly: the media map, never ready in the running app, gates the bound one.
        loadKoinModules(module { single { WallpaperFlowProvider(get<ViewModelState>(), scope) } })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val endpoints = RemoteEndpoints("https://content.example/v1/content.json", "https://search.example", RemoteEndpointMediaMap("media-v1", emptyList(), emptyList()))
        koin.get<SyncEngine>().flow.value = Json.encodeToString(RemoteEndpoints.serializer(), endpoints)
        // The key the first commit's undecoded key steps would fill, as FeedStreamBindingTest fills it.
        koin.get<AdSessionController>().status.value = "key"

        // The category and the wallpapers come through two streams of one list: the wallpapers may follow the category.
        val night = withTimeout(10_000) { koin.get<CollectionRepository>().observeCollection(CollectionId("c~artistone~night")).first { it?.wallpapers.orEmpty().isNotEmpty() } }!!
        assertEquals("Night", night.label)
        assertEquals(listOf(RemixId("w~1003"), RemixId("w~1004")), night.wallpapers.map { it.id })
        assertEquals("Moon", night.wallpapers.first().label)
        assertEquals(WallpaperDownloadMedia(ImageSize(1440, 3200), MediaId(1491149005), MediaId(1491149006)), night.wallpapers.first().downloadMedia)
    }
}
