/*
 * Drives WallpaperViewModel with a real download engine and checks the download, offline and
 * cancel paths. The engine resolves only media 7, to mediaUrl, which points either at a file on a
 * local HTTP server or at a socket that stalls mid-response. Each test sets the network monitor's
 * status itself, and errors reach the errors list through the presenter. The wallpaper's photo is
 * published as already in the library, which sets the content URI the open-in-photos button opens.
 * Each test builds a fresh view model through viewModel() after setting up its server and network
 * state.
 */
package app.wallpaper3

import action.system.photo.SystemPhotoId
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.account.AccountSource
import app.ui3.ActivityLifecycleObserver
import app.api.ApiClient
import app.artist.ArtistViewStateMapper
import app.artist.Config
import app.artist.ShowcaseConfig
import app.destination.ImageDestinationResolver
import app.imageresolver.ImageRepository
import app.imagespec.ImageSpecFactory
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
import app.files.FileStore
import app.flow.session.ConnectivityMonitor
import app.flow.session.NetworkState
import app.flow.session.NetworkStateMonitor
import app.flow3.FlowSource
import app.image.ImageSize
import app.image.UrlImage
import app.imagerole.ImageRole
import app.media.MediaHolder
import app.media.MediaId
import app.paywall.ui.PaywallButtons
import app.permission.AndroidPermissionManager
import app.reward.error.AppState
import app.reward.error.Network
import app.scope.AppScopes
import app.screen2.SettingsRegistry
import app.systemphoto.ExistsInPhotoLibrary
import app.ui.button.ButtonViewState
import app.wallpaper.cache.WallpaperBitmapCache
import app.wallpaper6.FullResolution
import app.wallpaper6.VideoResolution
import data.wallpaper.InMemoryStatusCache
import data.wallpaper.PhotoStatusRepositoryDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import licensing.LicenseStateType
import localserver.LocalServer
import mediaimage.MediaMapRepository
import mediaimage.NotFoundMediaId
import mediaimage.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.QuietScreenPresenter
import testing.answering
import testing.licenceRepository
import app.flow8.ArtistRepositoryTest
import app.flow12.FlagHolder
import app.photo.repository.PhotoRepositories
import app.remix.RemixFeed
import app.settings8.PlayerSnapshot
import app.wallpaper4.CurrentWallpaperManager
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.mediaMap
import testing.unused
import upload.Uploader
import wallpaper.download.DownloadEventStore
import wallpaper.download.WallpaperDownloader
import wallpaper.download.WallpaperTimestampRecorder
import java.io.File
import java.net.ServerSocket
import kotlin.concurrent.thread
import wallpaper.download.WallpaperCancelled
import wallpaper.download.WallpaperDownloading

@RunWith(RobolectricTestRunner::class)
class WallpaperViewModelTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val data = java.nio.file.Files.createTempDirectory("media").toFile()
    /**
     * Media files are served from this temporary folder, on a free port.
     */
    private val server = LocalServer(0, data.toPath()).start()

    @After
    fun tearDown() {
        // Stops any running Koin context before the server and its files are removed.
        org.koin.core.context.stopKoin()
        server.stop()
        data.deleteRecursively()
    }

    /**
     * The wallpaper under test has id w~7, and its download media is 1920 by 1080 with media ids 7
     * and 8; only 7 resolves in the engine below.
     */
    private val wallpaper = WallpaperRemixParallax(
        RemixId("w~7"), "Wallpaper w~7", "Set", ArtistId("a1"), CategoryId("c1"), false, false, TopColorShade.Dark,
        WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia(ImageSize(1920, 1080), MediaId(7), MediaId(8)),
        listOf("w~7"), false, true,
    )

    /**
     * Shared by the photo repository and the view model. Its scopes are unconfined, so its
     * coroutines start in the calling thread and run there until they first suspend.
     */
    private val permissions = AndroidPermissionManager(
        application, ActivityLifecycleObserver(), CoroutineScope(Dispatchers.Unconfined), CoroutineScope(Dispatchers.Unconfined),
    )

    /** The wallpaper's photo is in the library already, so a finished download isn't copied to the gallery again. */
    private val photos = PhotoStatusRepositoryDefault(permissions, InMemoryStatusCache(), CoroutineScope(Dispatchers.Unconfined)).apply {
        // Marks the wallpaper's photo as system photo 5, the id that ends the URI the first test
        // expects.
        publish(wallpaper.id, ExistsInPhotoLibrary(SystemPhotoId("5")))
    }

    /** Where media 7 is: a file on the local server, unless a test points it elsewhere. */
    private var mediaUrl = server.url() + "/media.example/7.jpg"

    /** Media 7 in HD is at [mediaUrl]. */
    private val engine = WallpaperDownloader(
        WallpaperDownloadManager(
            UrlDownloader(GlobalScope, object : ConnectivityMonitor { override val isConnected = true },
                app.context2.ContextHolder(application), FlowSource(GlobalScope, Dispatchers.IO)),
            app.download.WallpaperDownloader(GlobalScope), GlobalScope,
        ),
        object : MediaMapRepository {
            // Reads mediaUrl on each call, so a test that reassigns it before the download
            // redirects it; every other media id, 8 included, is not found.
            override fun resolveImage(mediaHolder: MediaHolder, sizedImage: ImageRole) =
                if (mediaHolder.mediaId == MediaId(7)) Success(UrlImage(mediaUrl, null, null), null)
                else NotFoundMediaId(mediaHolder.mediaId, null)
        },
        WallpaperTimestampRecorder(object : ApiClient {}, object : DownloadEventStore {
            // The event store starts with no events, and its save does nothing.
            override val downloadEvents = MutableStateFlow<List<WallpaperDownloadEvent>?>(null)
            override suspend fun save(event: WallpaperDownloadEvent, upload: Boolean) {}
        }),
        WallpaperBitmapCache(), photos, { unused() }, Dispatchers.Unconfined, Dispatchers.Unconfined,
    )

    /**
     * Built over the system ConnectivityManager, but the tests set its status directly, and that
     * status decides whether a download may start.
     */
    private val network = NetworkStateMonitor(
        application.getSystemService(ConnectivityManager::class.java)!!,
        object : AccountSource {
            override val visible = false
            override val isVisible = MutableStateFlow(false)
        },
        AppScopes(CoroutineScope(Job())),
    )

    /**
     * Every AppState the view model shows through the presenter, in order.
     */
    private val errors = mutableListOf<AppState>()

    /**
     * Builds a view model over the fields above. The remaining collaborators are theme and state
     * factories built from default strings and metrics, or unused().
     */
    private fun viewModel(): WallpaperViewModel {
        val strings = defaultStrings(application as Context)
        val metrics = defaultLayoutMetrics()
        val icons = SettingsRegistry(strings)
        val theme = ArtistViewStateMapper(
            unused(), Config(), metrics, unused(), ImageSpecFactory(metrics, unused(), Uploader()), Uploader(), strings,
            icons, ImageRepository(mediaMap()), ShowcaseConfig(), ImageDestinationResolver(), unused(), unused(),
        )
        val states = WallpaperStateFactory(unused(), PaywallButtons(metrics, unused(), theme, icons, Uploader(), strings), icons, strings)
        // A file store that never reports a stored file and whose observeArtist emits a single 0,
        // so the view model never finds the wallpaper already on disk.
        val files = object : FileStore {
            override fun observeArtist(id: RemixId): Flow<Int> = flowOf(0)
            override fun exists(id: RemixId, size: VideoResolution) = false
        }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Answers getFooter and getTimestamp with holders of null, and enabledState with false.
        val settings = answering<PlayerSnapshot>(
            "getFooter" to FlagHolder.of(null), "getTimestamp" to FlagHolder.of(null), "enabledState" to MutableStateFlow(false),
        )
        // Nothing is on the screens: the system wallpaper ids are never read.
        val current = CurrentWallpaperManager(settings, unused(), scope, CoroutineScope(Job().apply { cancel() }))
        // Applying is followed up to the system's WallpaperManager, which Robolectric (SDK 35) can't load: its job isn't run.
        val applying = app.wallpaper.download2.WallpaperDownloader(unused(), unused(), unused(), unused(), unused(), WallpaperBitmapCache(), CoroutineScope(Job().apply { cancel() }))
        // current fills two parameters. The repository serves a feed holding only the wallpaper,
        // and the licence is active.
        return WallpaperViewModel(
            ArtistRepositoryTest().repository(scope, flowOf(RemixFeed(listOf(wallpaper)))),
            object : QuietScreenPresenter() { override fun showError(appState: AppState) { errors += appState } },
            licenceRepository(MutableStateFlow(LicenseStateType.Active), scope), engine, WallpaperBitmapCache(), PhotoRepositories(photos),
            current, files, applying, permissions, unused(), states, current, network, unused(),
        )
    }

    /**
     * The full-resolution download button's click asks for the storage permission (granted), and the
     * download runs through the engine from the local server: the state moves from the download button
     * to the finished wallpaper's open-in-photos button, whose click opens the wallpaper's photo (in the
     * library already) in the gallery app, through the application the start holds.
     */
    @Test
    @org.robolectric.annotation.Config(application = telmeto.application.MainApplication::class)
    fun theDownloadButtonRunsTheDownloadAndOpenInPhotosOpensTheSavedImage() {
        File(data, "media.example").mkdirs()
        // 40,000 bytes at the path mediaUrl names by default.
        File(data, "media.example/7.jpg").writeBytes(ByteArray(40_000) { it.toByte() })
        // Online, so the click may start the download.
        network.status.value = NetworkState.Connected
        val viewModel = viewModel()
        val clicked = mutableListOf<WallpaperState>()

        val end = runBlocking {
            // Collects states for up to 20 s. The first Get state's button is clicked once, with
            // clicked preventing a second click, and collection stops at the first OpenInPhotos
            // state.
            withTimeout(20_000) {
                viewModel.buildWallpaperState(wallpaper.id, false, FullResolution.INSTANCE) {}.onEach { state ->
                    if (state is Get && clicked.isEmpty()) {
                        clicked += state
                        (state.buttonViewState as ButtonViewState).eventHandler!!.invoke()
                    }
                }.first { it is OpenInPhotos }
            }
        }
        (end.buttonViewState as ButtonViewState).eventHandler!!.invoke()

        // The open-in-photos click must have started a VIEW activity on the content URI of photo
        // 5.
        val started = org.robolectric.Shadows.shadowOf(application).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, started.action)
        assertEquals("content://media/external/images/media/5", started.data.toString())
        // No error was shown anywhere along the path.
        assertTrue(errors.isEmpty())
        // Keeps permissions strongly reachable until the assertions are done.
        java.lang.ref.Reference.reachabilityFence(permissions)
    }

    /** Offline, the click shows the network error and starts no download. */
    @Test
    fun offlineTheDownloadShowsTheNetworkErrorInstead() {
        // Offline, the view model must refuse the download.
        network.status.value = NetworkState.Disconnected
        val viewModel = viewModel()

        // The assertions follow right away, so the error must be shown and the download refused
        // within this call.
        viewModel.downloadWallpaper(wallpaper, FullResolution.INSTANCE)

        // Exactly one Network error, compared by equality.
        assertEquals(listOf<AppState>(Network()), errors)
        // The engine's download state holds nothing, so no download was started.
        assertTrue(engine.downloadFlow.value.isEmpty())
        java.lang.ref.Reference.reachabilityFence(permissions)
    }

    /**
     * The downloading button's cancel stops a download that is under way (a server that sends a
     * part of the file and then nothing): its status ends as cancelled.
     */
    @Test
    fun cancellingARunningDownloadEndsItAsCancelled() {
        // A server socket on a free port that answers one connection. Its headers promise
        // 1,000,000 bytes, but it sends 10 and then stays silent, so the download starts but can
        // never finish.
        val stalled = ServerSocket(0)
        // A daemon thread, so it cannot keep the JVM alive after the test.
        thread(isDaemon = true) {
            stalled.accept().getOutputStream().apply {
                write("HTTP/1.1 200 OK\r\nContent-Length: 1000000\r\n\r\n".toByteArray() + ByteArray(10))
                flush()
            }
        }
        // Media 7 now resolves to the stalling socket; this must be set before the download
        // starts.
        mediaUrl = "http://127.0.0.1:${stalled.localPort}/7.jpg"
        network.status.value = NetworkState.Connected
        val viewModel = viewModel()
        val size = FullResolution.INSTANCE

        val end = runBlocking {
            // Within 20 s, the test starts the download, waits for its first Downloading status,
            // cancels, and then waits for the first status that is not Downloading.
            withTimeout(20_000) {
                viewModel.downloadWallpaper(wallpaper, size)
                engine.download(wallpaper.id, size).first { it is WallpaperDownloading }
                viewModel.cancelWallpaperDownload(wallpaper, size)
                // The server never sends the rest, so only the cancel can end the download here.
                engine.download(wallpaper.id, size).first { it !is WallpaperDownloading }
            }
        }

        // The status after cancelling must be WallpaperCancelled, not a failure or a completion.
        assertTrue(end is WallpaperCancelled)
        // Closed only after the download has ended.
        stalled.close()
        java.lang.ref.Reference.reachabilityFence(permissions)
    }
}
