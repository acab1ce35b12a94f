package app.imageresolver

import action.resource.HashedImage
import action.resource.ImageHashBlur
import action.resource.UrlImage
import app.content.id.RemixId
import app.content.id.WallpaperRemixPreviewImages
import app.destination.ImageDestination
import app.image.ImageResource
import app.image.ImageStates
import app.imagerole.ImageRole
import app.media.MediaHolder
import app.media.MediaId
import app.remote.AdSessionController
import app.remote.session.RemoteEndpointMediaMap
import app.remote.session.RemoteEndpoints
import app.showcase2.ShowcaseState
import image.ImageViewSpec
import image.ImageViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import localserver.LocalServer
import mediaimage.MediaImageRepository
import network.SERVICES_URL_PROPERTY
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sync.SyncEngine
import telmeto.application.MainApplication
import testing.mediaMap
import testing.openShowcase
import testing.settle
import testing.stopApp
import testing.testWallpaper
import java.io.File
import java.nio.file.Files
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ImageRepositoryTest {
    // The served data with the media map encrypted under the test's own key, as FeedStreamBindingTest serves it.
    private val data = Files.createTempDirectory("served").toFile().also { dir ->
        File("stubs/data").copyRecursively(dir)
        val map = File(dir, "media.example/v1/map-v1-Compose-sd")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec("key".toByteArray().copyOf(32), "AES"), GCMParameterSpec(128, ByteArray(12)))
        map.writeBytes(ByteArray(12) + cipher.doFinal(map.readBytes()))
    }
    private val server = LocalServer(0, data.toPath()).start()
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private val hash = ImageHashBlur("LKO2?U%2Tw=w]~RBVZRi};RPxuwH")

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty(SERVICES_URL_PROPERTY)
        server.stop()
        data.deleteRecursively()
        stopApp()
    }

    /** With the media map ready, a showcase page's image is its preview's served url, its blur hash shown while it loads. */
    @Test
    fun withTheMediaMapReadyTheShowcasesImageIsThePreviewsServedUrl() {
        System.setProperty(SERVICES_URL_PROPERTY, server.url())
        Robolectric.buildActivity(telmeto.activity.MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val media = RemoteEndpointMediaMap("https://media.example/v1/map-v1", listOf("Compose"), listOf("sd", "hd", "qhd"))
        koin.get<SyncEngine>().flow.value = Json.encodeToString(RemoteEndpoints.serializer(), RemoteEndpoints("https://content.example/v1/content.json", "https://search.example", media))
        koin.get<AdSessionController>().status.value = "key"
        runBlocking { withTimeout(10_000) { koin.get<MediaImageRepository>().readyFlagLazy.value.first { it } } }

        val preview = WallpaperRemixPreviewImages(MediaHolder(MediaId(1491149101), "Dawn", hash))
        val viewModel = openShowcase(koin, testWallpaper(preview = preview))
        val states = mutableListOf<Any?>()
        scope.launch { viewModel.flow().collect { states.add(it) } }

        settle { (states.lastOrNull() as? ShowcaseState)?.images?.isNotEmpty() == true }
        val image = (states.last() as ShowcaseState).images.getValue(RemixId("w~7")).image as ImageStates
        assertEquals(UrlImage("https://img.example/1491149101.png"), (image.success as ImageResource).resource)
        assertEquals(ImageResource(HashedImage(hash), "Dawn", null), image.loading)
    }

    /** A media the ready map holds no url of (in the image's role) shows its blur hash alone. */
    @Test
    fun aMediaTheMapHoldsNoUrlOfShowsItsBlurHashAlone() = runBlocking {
        val map = mediaMap(mapOf(MediaId(1) to mapOf(ImageRole.Showcase to app.image.UrlImage("https://img.example/1.png", null, null))))
        withTimeout(5_000) { map.readyFlagLazy.value.first { it } }
        val spec = ImageViewSpec.DEFAULT

        val state = ImageRepository(map).resolve(MediaHolder(MediaId(1), "Dawn", hash), ImageRole.WallpaperFeedSingle, spec, ImageDestination.ArtistArtist)

        assertEquals(ImageViewState(ImageResource(HashedImage(hash), "Dawn", null), spec, null, null), state)
    }
}
