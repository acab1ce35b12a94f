package app.feed.mapping

import app.content.id.CollectionId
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
import app.network.model.NetworkCollection
import app.network.model.NetworkContent
import app.wallpaper6.ListStreamSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mediaimage.MediaImageRepository
import mediaimage.MediaMapConfigProvider
import mediaimage.Success
import network.DatabaseHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sizing.SizeResolver
import sizing.SizingContext
import sizing.ViewSpec
import sizing.ViewSpecs
import sync.SyncEngine
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class FeedStreamBindingTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theBoundStreamHoldsTheFeedBackUntilTheMediaMapIsReady() = runBlocking {
        // The content load is the test's own (one collection): the bound one reads the backend, which no test serves here.
        loadKoinModules(module {
            single<DatabaseHelper> { DatabaseHelper { _, _ -> flowOf(network.Success(NetworkContent(collections = listOf(NetworkCollection("c1"))))) } }
        })
        // The media downloads are measured from the main window.
        Robolectric.buildActivity(telmeto.activity.MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val stream = koin.get<StreamSource>()
        koin.get<SessionState>().firstUpdates.emit(Unit)

        // The feed's own content arrives, but the network monitor knows no media sizes: the media
        // map is not ready, so the bound stream keeps its empty list.
        val content = withTimeout(5_000) { koin.get<ViewModelState>().contentFlow().first { (it as List<*>).isNotEmpty() } }
        assertEquals(listOf(CollectionId("c1")), content)
        delay(200)
        assertFalse(koin.get<MediaImageRepository>().readyFlagLazy.value.value)
        assertEquals(emptyList<Any>(), (stream.contentFlow() as StateFlow<*>).value)
    }

    @Test
    fun onceTheMediaSizesAreKnownTheStreamPassesAndImagesResolveInTheirMeasuredSize() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val image = UrlImage("https://img.example/1.jpg", null, null)
        val monitor = object : ConnectivityMonitor {
            override val isConnected = true
            override fun getMediaSizes(sourceId: String?) = mapOf(MediaId(1) to mapOf(ImageRole.WallpaperFeedSingle to image))
        }
        val config = MediaMapConfigProvider().apply { config.value = "config" }
        val sizes = SizeResolver(ViewSpecs(mapOf(ImageRole.WallpaperFeedSingle to ViewSpec(0.5f, null))), SizingContext(1080))
        val repository = MediaImageRepository(
            config, NotificationStore { emptyFlow<Any>() }, monitor, sizes, SessionState(null, scope), SyncEngine(), ChannelHolder(), EventBus(),
        )
        val stream = StreamSourceImpl(ListStreamSource(emptyList(), listOf("remix")), repository, EventBus())

        assertEquals(listOf("remix"), withTimeout(5_000) { stream.contentFlow().first { (it as List<*>).isNotEmpty() } })
        // Half the 1080 px window wide, as high as the wallpaper's 9:16 makes it.
        assertEquals(
            Success(UrlImage("https://img.example/1.jpg", "Dunes", null), ImageSize(540, 960)),
            repository.resolveImage(MediaHolder(MediaId(1), "Dunes", null), ImageRole.WallpaperFeedSingle),
        )
        scope.cancel()
    }
}
