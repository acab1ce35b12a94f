/*
 * Exercises WallpaperDownloader end to end against a LocalServer that serves files from a
 * temporary directory. A fake media map resolves only media 7 in HD to a server URL. The
 * `downloader` helper wires the real download manager, a timestamp recorder over a recording event
 * store, a bitmap cache, a photo-status repository and a gallery handler factory. The `finish`
 * helper collects the download flow until its first success or error. The tests cover a plain
 * download, an unknown media, and saving to the gallery through Robolectric's content-resolver
 * shadow; each test's server, UI scope and directory are torn down after it.
 */
package wallpaper.download

import action.system.photo.SystemPhotoId
import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.ui3.ActivityLifecycleObserver
import app.api.ApiClient
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadEvent
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperId
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import app.download.UrlDownloader
import app.download.WallpaperDownloadManager
import app.flow.session.ConnectivityMonitor
import app.flow3.FlowSource
import app.image.ImageSize
import app.image.UrlImage
import app.imagerole.ImageRole
import app.lifecycle.VisibilityTracker
import app.media.MediaHolder
import app.media.MediaId
import app.permission.AndroidPermissionManager
import app.systemphoto.ExistsInPhotoLibrary
import app.systemphoto.SystemPhotoStatus
import app.systemphoto.SystemPhotoStatusChecker
import app.wallpaper.cache.WallpaperBitmapCache
import app.wallpaper5.WallpaperHandler
import app.wallpaper5.WallpaperSaver
import app.wallpaper6.FullResolution
import app.wallpaper6.VideoResolution
import data.wallpaper.InMemoryStatusCache
import data.wallpaper.PhotoStatusRepositoryDefault
import data.wallpaper.PhotoStatusStore
import data.wallpaper.WallpaperStatusController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localserver.LocalServer
import mediaimage.MediaMapRepository
import mediaimage.NotFoundMediaId
import mediaimage.Success
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import source.DiskBacked
import source.ResourceProviderImpl
import testing.unused
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperDownloaderTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Forty thousand bytes that count up and wrap every 256, so a truncated or shifted copy fails
     * the byte comparison.
     */
    private val image = ByteArray(40_000) { it.toByte() }
    /**
     * JUnit makes a new test instance for each test, so each test serves from its own fresh
     * directory.
     */
    private val data = java.nio.file.Files.createTempDirectory("media").toFile()
    /**
     * Port 0 lets the server take a free port, and server.url() gives the address back.
     */
    private val server = LocalServer(0, data.toPath()).start()
    /**
     * Used by the permission manager in the gallery test.
     */
    private val uiScope = MainScope()

    @After
    fun tearDown() {
        server.stop()
        uiScope.cancel()
        data.deleteRecursively()
    }

    /** Media 7 in HD is a file on the local server; any other media is unknown. */
    private val media = object : MediaMapRepository {
        // Any other case resolves to NotFoundMediaId carrying the id, including media 7 at another
        // role.
        override fun resolveImage(mediaHolder: MediaHolder, sizedImage: ImageRole) =
            if (mediaHolder.mediaId == MediaId(7) && sizedImage == ImageRole.DownloadableWallpaperHd) {
                // This path under server.url() matches the file the tests write at
                // data/media.example/7.jpg.
                Success(UrlImage(server.url() + "/media.example/7.jpg", null, null), null)
            } else {
                NotFoundMediaId(mediaHolder.mediaId, null)
            }
    }

    /**
     * Every event the recorder saves, in order; the gallery test reads it to see which downloads
     * had their time recorded.
     */
    private val saved = mutableListOf<WallpaperDownloadEvent>()
    private val events = object : DownloadEventStore {
        // Starts as null and is never changed here.
        override val downloadEvents = MutableStateFlow<List<WallpaperDownloadEvent>?>(null)
        override suspend fun save(event: WallpaperDownloadEvent, upload: Boolean) { saved += event }
    }

    /**
     * The gallery is passed as a factory so that tests which never save can hand in an unused()
     * handler.
     */
    private fun downloader(files: WallpaperBitmapCache, status: PhotoStatusRepositoryDefault, gallery: () -> WallpaperHandler) =
        WallpaperDownloader(
            WallpaperDownloadManager(
                UrlDownloader(GlobalScope, object : ConnectivityMonitor { override val isConnected = true },
                    app.context2.ContextHolder(application), FlowSource(GlobalScope, Dispatchers.IO)),
                app.download.WallpaperDownloader(GlobalScope), GlobalScope,
            ),
            media, WallpaperTimestampRecorder(object : ApiClient {}, events), files, status, gallery,
            Dispatchers.Unconfined, Dispatchers.Unconfined,
        )

    /**
     * Every wallpaper made here asks for media 7 and 8, so the fake map resolves it whatever its
     * name; the name sets the id, the title and the single listed string.
     */
    private fun wallpaper(name: String) = WallpaperRemixParallax(
        RemixId(name), "Wallpaper $name", "Set", ArtistId("a1"), CategoryId("c1"), false, false, TopColorShade.Dark,
        WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia(ImageSize(1920, 1080), MediaId(7), MediaId(8)),
        listOf(name), false, true,
    )

    /**
     * `first` skips any intermediate states and stops at the first success or error; the 20-second
     * timeout turns a hung download into a failure.
     */
    private fun WallpaperDownloader.finish(wallpaper: WallpaperRemixParallax, size: VideoResolution, overwrite: Boolean) = runBlocking {
        withTimeout(20_000) { download(wallpaper, size, overwrite).first { it is WallpaperSuccess || it is WallpaperError } }
    }

    /** A wallpaper's HD media, resolved to a file on the local server, downloads into the file store and ends as a success. */
    @Test
    fun aWallpaperFromTheLocalServerLandsInTheFileStoreAndEndsAsSuccess() {
        // The file sits at the path the fake map's URL points to.
        File(data, "media.example").mkdirs()
        File(data, "media.example/7.jpg").writeBytes(image)
        val files = WallpaperBitmapCache()
        // The status repository and gallery handler come from unused(), because this download does
        // not overwrite.
        val downloader = downloader(files, unused()) { unused() }
        val wallpaper = wallpaper("w~7")

        val success = downloader.finish(wallpaper, FullResolution.INSTANCE, false) as WallpaperSuccess

        val url = server.url() + "/media.example/7.jpg"
        // logData is expected to carry the resolved URL.
        assertEquals(url, success.logData)
        // The handle should point at a file on disk whose bytes match the served image exactly.
        assertArrayEquals(image, File((success.dataHandle as DiskBacked).filePath).readBytes())
        // Both the file store's handles and downloader.cache are keyed by the pair of wallpaper id
        // and resolution.
        assertEquals(success.dataHandle, files.handles.value[Pair(wallpaper.id, FullResolution.INSTANCE)])
        assertEquals(url, downloader.cache.map[Pair(wallpaper.id, FullResolution.INSTANCE)])
    }

    /** A media the map doesn't know ends as an error naming it, with no url. */
    @Test
    fun anUnknownMediaEndsAsAnError() {
        // Media 9 is unknown to the fake map, and no file exists for it on the server either.
        val error = downloader(WallpaperBitmapCache(), unused()) { unused() }.finish(
            WallpaperRemixParallax(RemixId("w~9"), "Nine", "Set", ArtistId("a1"), CategoryId("c1"), false, false, TopColorShade.Dark,
                WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia(ImageSize(1920, 1080), MediaId(9), MediaId(10)), listOf("nine"), false, true),
            FullResolution.INSTANCE, false,
        ) as WallpaperError
        // The expected error carries null in its third slot and a message naming the wallpaper id,
        // the role and the media id.
        assertEquals(WallpaperError(WallpaperId("w~9"), FullResolution.INSTANCE, null, "Url not found: w~9,DownloadableWallpaperHd, mediaId: 9"), error)
    }

    /**
     * An overwriting download records its time and copies the file into the gallery (MediaStore);
     * one whose photo is already in the library is neither recorded nor saved again.
     */
    @Test
    fun anOverwritingDownloadIsSavedToTheGalleryUnlessItIsThereAlready() {
        File(data, "media.example").mkdirs()
        File(data, "media.example/7.jpg").writeBytes(image)
        // Robolectric's content resolver has no real storage. Registering one output stream for
        // item ids 0 through 3 in the images collection sends any insert with one of those ids
        // into `written`.
        val written = ByteArrayOutputStream().also { out ->
            (0L..3L).forEach { shadowOf(application.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it), out) }
        }
        // The UI scope is passed for both of the manager's scopes.
        val permissions = AndroidPermissionManager(application, ActivityLifecycleObserver(), uiScope, uiScope)
        // The Job is cancelled before use, so any coroutine the saver or status controller
        // launches in this scope is cancelled before it can run.
        val done = CoroutineScope(Job().apply { cancel() })
        val checker = SystemPhotoStatusChecker(application, permissions)
        // getStatus returns null for every id, and setStatus keeps nothing.
        val photoStore = object : PhotoStatusStore {
            override fun getStatus(id: WallpaperId): SystemPhotoStatus? = null
            override fun setStatus(id: WallpaperId, status: SystemPhotoStatus) {}
        }
        // Reports the app as never visible.
        val hidden = object : VisibilityTracker { override fun isVisible() = flowOf(false) }
        val saver = WallpaperSaver(application, permissions, WallpaperStatusController(checker, photoStore, hidden, done), checker, ResourceProviderImpl(), done)
        val status = PhotoStatusRepositoryDefault(permissions, InMemoryStatusCache(), CoroutineScope(Dispatchers.Unconfined))
        val downloader = downloader(WallpaperBitmapCache(), status) { saver }

        // overwrite is true here, unlike in the first test, so this download is expected to be
        // recorded and saved to the gallery.
        downloader.finish(wallpaper("w~7"), FullResolution.INSTANCE, true)
        // single() also checks that exactly one row was inserted.
        val row = shadowOf(application.contentResolver).insertStatements.single().contentValues
        assertEquals("Wallpaper w~7", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertTrue(row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).startsWith("Pictures/"))
        assertArrayEquals(image, written.toByteArray())
        assertEquals(listOf("w~7"), saved.map { it.id })

        // Marks w~8 as already in the photo library, so its download should add no row and no
        // event, and both counts should stay at one.
        status.publish(RemixId("w~8"), ExistsInPhotoLibrary(SystemPhotoId("5")))
        downloader.finish(wallpaper("w~8"), FullResolution.INSTANCE, true)
        assertEquals(1, shadowOf(application.contentResolver).insertStatements.size)
        assertEquals(listOf("w~7"), saved.map { it.id })
        // Keeps the permission manager strongly reachable up to this point, so it cannot be
        // garbage-collected while the downloads above are still using it.
        java.lang.ref.Reference.reachabilityFence(permissions)
    }
}
