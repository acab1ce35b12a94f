package app.feed.mapping

import app.content.id.RemixId
import app.content.id.WallpaperCategory
import app.remote.AdSessionController
import app.remote.session.RemoteEndpointMediaMap
import app.remote.session.RemoteEndpoints
import kotlinx.serialization.json.Json
import localserver.LocalServer
import network.SERVICES_URL_PROPERTY
import java.io.File
import java.nio.file.Files
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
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
import org.koin.core.context.GlobalContext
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
    // The served data with the media map encrypted under the test's own key, as the endpoint repository decrypts it.
    private val data = Files.createTempDirectory("served").toFile().also { dir ->
        File("stubs/data").copyRecursively(dir)
        val map = File(dir, "media.example/v1/map-v1-Compose-sd")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val nonce = ByteArray(12)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec("key".toByteArray().copyOf(32), "AES"), GCMParameterSpec(128, nonce))
        map.writeBytes(nonce + cipher.doFinal(map.readBytes()))
    }
    private val server = LocalServer(0, data.toPath()).start()

    @After
    fun tearDown() {
        System.clearProperty(SERVICES_URL_PROPERTY)
        server.stop()
        data.deleteRecursively()
        stopApp()
    }

    @Test
    fun withTheKeyTheMediaMapOfTheDisplaysBucketIsDownloadedAndTheBoundStreamPassesIt() = runBlocking {
        System.setProperty(SERVICES_URL_PROPERTY, server.url())
        // The main window starts the start-up view model, whose check asks the session for what is missing.
        Robolectric.buildActivity(telmeto.activity.MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val media = RemoteEndpointMediaMap("https://media.example/v1/map-v1", listOf("Compose"), listOf("sd", "hd", "qhd"))
        val endpoints = RemoteEndpoints("https://content.example/v1/content.json", "https://search.example", media)
        koin.get<SyncEngine>().flow.value = Json.encodeToString(RemoteEndpoints.serializer(), endpoints)
        // The test fills the key the first commit's undecoded key steps (app.state4.Caches) would; the content page is not encrypted.
        koin.get<AdSessionController>().status.value = "key"

        val categories = withTimeout(10_000) { koin.get<StreamSource>().eventFlow().first { (it as List<*>).isNotEmpty() } }
        assertEquals(listOf("w~1001", "w~1002", "w~1003", "w~1004", "w~2001"), (categories as List<*>).flatMap { (it as WallpaperCategory).remixIds.map(RemixId::name) })
        assertEquals(
            UrlImage("https://img.example/1491149001.jpg", null, null),
            (koin.get<MediaImageRepository>().resolveImage(MediaHolder(MediaId(1491149001), null, null), ImageRole.DownloadableWallpaperHd) as Success).imageModel,
        )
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
