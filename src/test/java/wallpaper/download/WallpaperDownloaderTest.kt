package wallpaper.download

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadEvent
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import app.download.UrlDownloader
import app.download.WallpaperDownloadManager
import app.flow.session.ConnectivityMonitor
import app.flow3.FlowSource
import app.image.ImageSize
import app.image.UrlImage
import app.imagerole.ImageRole
import app.media.MediaHolder
import app.media.MediaId
import app.wallpaper.cache.WallpaperBitmapCache
import app.wallpaper6.FullResolution
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localserver.LocalServer
import mediaimage.MediaMapRepository
import mediaimage.Success
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import source.DiskBacked
import testing.unused
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperDownloaderTest {
    @get:Rule val folder = TemporaryFolder()

    /** A wallpaper's HD media, resolved to a file on the local server, downloads into the file store and ends as a success. */
    @Test
    fun aWallpaperFromTheLocalServerLandsInTheFileStoreAndEndsAsSuccess() {
        val image = ByteArray(40_000) { it.toByte() }
        val data = folder.newFolder("data")
        File(data, "media.example").mkdirs()
        File(data, "media.example/7.jpg").writeBytes(image)
        val server = LocalServer(0, data.toPath()).start()
        try {
            val url = server.url() + "/media.example/7.jpg"
            val context = ApplicationProvider.getApplicationContext<Context>()
            val client = WallpaperDownloadManager(
                UrlDownloader(GlobalScope, object : ConnectivityMonitor { override val isConnected = true },
                    app.context2.ContextHolder(context), FlowSource(GlobalScope, Dispatchers.IO)),
                app.download.WallpaperDownloader(GlobalScope), GlobalScope,
            )
            val media = object : MediaMapRepository {
                override fun resolveImage(mediaHolder: MediaHolder, sizedImage: ImageRole) =
                    if (mediaHolder.mediaId == MediaId(7) && sizedImage == ImageRole.DownloadableWallpaperHd) Success(UrlImage(url, null, null), null)
                    else mediaimage.NotFoundMediaId(mediaHolder.mediaId, null)
            }
            val events = object : DownloadEventStore {
                override val downloadEvents = MutableStateFlow<List<WallpaperDownloadEvent>?>(null)
                override suspend fun save(event: WallpaperDownloadEvent, upload: Boolean) {}
            }
            val files = WallpaperBitmapCache()
            val downloader = WallpaperDownloader(
                client, media, WallpaperTimestampRecorder(object : ApiClient {}, events), files, unused(),
                { unused() }, Dispatchers.Unconfined, Dispatchers.IO,
            )
            val wallpaper = WallpaperRemixParallax(
                RemixId("w~7"), "Seven", "Set", ArtistId("a1"), CategoryId("c1"), false, false, TopColorShade.Dark,
                WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia(ImageSize(1920, 1080), MediaId(7), MediaId(8)),
                listOf("seven"), false, true,
            )

            val end = runBlocking {
                withTimeout(20_000) {
                    downloader.download(wallpaper, FullResolution.INSTANCE, false).first { it is WallpaperSuccess || it is WallpaperError }
                }
            }

            val success = end as WallpaperSuccess
            assertEquals(url, success.logData)
            assertArrayEquals(image, File((success.dataHandle as DiskBacked).filePath).readBytes())
            assertEquals(success.dataHandle, files.handles.value[Pair(wallpaper.id, FullResolution.INSTANCE)])
            assertEquals(url, downloader.cache.map[Pair(wallpaper.id, FullResolution.INSTANCE)])
        } finally {
            server.stop()
        }
    }
}
