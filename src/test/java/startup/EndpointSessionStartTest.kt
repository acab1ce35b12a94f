/*
 * Runs the app under Robolectric against LocalServices' server and checks how its content
 * endpoints are downloaded and read. The session helper starts an activity, passes its controller
 * to the ActivityLifecycleObserver as Created, and writes serialized RemoteEndpoints into
 * SyncEngine's flow. The tests then load through DatabaseHelper, DatabaseSchema,
 * NetworkContentDownloader or SettingsSource. Three tests expect an error or null for URLs on the
 * server. One expects the artists' names after serve() is called and the cached content URL is the
 * https one.
 */
package startup

import activitylifecycle.LifecycleState
import android.app.Activity
import app.ui3.ActivityLifecycleObserver
import app.ui3.UiControllerAndroid
import app.download.DownloadError
import app.download2.NetworkContentDownloader
import app.remotecontent.ContentError
import app.settings.SettingsSource
import app.download.DownloadSuccess
import app.remote.AdSessionController
import app.remote.EndpointRepository
import app.remote.session.RemoteEndpointMediaMap
import app.remote.session.RemoteEndpoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import network.DatabaseHelper
import network.DatabaseSchema
import network.Error
import network.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sync.SyncEngine
import telmeto.application.MainApplication
import testing.LocalServices
import testing.stopApp

/** The content session's bindings over the local stand-in server (stubs/data). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class EndpointSessionStartTest {
    /**
     * Each test instance gets its own server; tearDown stops it before the app.
     */
    private val services = LocalServices()

    @After
    fun tearDown() {
        // The server is stopped before the app, after every test, even a failing one.
        services.stop()
        stopApp()
    }

    @Test
    fun withNoKeyADownloadedEndpointFailsToDecrypt() {
        val koin = GlobalContext.get()
        // A URL on the local server; its path repeats the https content URL used by the other
        // tests.
        val url = services.server.url() + "/content.example/v1/content.json"

        val outcome = runBlocking {
            // first skips every item until a DownloadError or DownloadSuccess arrives. withTimeout
            // fails the test if neither comes within 10 seconds.
            withTimeout(10_000) { koin.get<EndpointRepository>().downloadFlow(url).first { it is DownloadError || it is DownloadSuccess } }
        }

        assertEquals("", koin.get<AdSessionController>().status.value)
        // The cast fails the test if the outcome was a DownloadSuccess. The error must carry the
        // URL that was requested.
        assertEquals(url, (outcome as DownloadError).url)
    }

    /** Caches [content] as the session's endpoints; the session's device state reads the current activity's window. */
    private fun session(content: String, search: String = "https://search.example"): UiControllerAndroid {
        // setup() takes the activity through create, start and resume, so a window exists for the
        // device state to read.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = UiControllerAndroid(activity)
        // Passes the controller to the lifecycle observer as Created before the endpoints are
        // published.
        GlobalContext.get().get<ActivityLifecycleObserver>().publicPerformAction(controller, LifecycleState.Created)
        // The media map is the same in every test; only the content and search URLs vary.
        val endpoints = RemoteEndpoints(content, search, RemoteEndpointMediaMap("media-v1", listOf("Compose"), listOf("sd")))
        // The endpoints reach the session only as this JSON string, set as the value of
        // SyncEngine's flow.
        GlobalContext.get().get<SyncEngine>().flow.value = Json.encodeToString(RemoteEndpoints.serializer(), endpoints)
        return controller
    }

    @Test
    fun theFeedLoadsTheContentPageOfTheCachedEndpoints() {
        // Only this test calls serve(), and it does so before the endpoints are cached.
        services.serve()
        // Here the content URL is the https one, not a URL on the server.
        val controller = session("https://content.example/v1/content.json")

        // Takes the first emission of load with both flags false; the 10-second timeout bounds the
        // wait.
        val result = runBlocking { withTimeout(10_000) { GlobalContext.get().get<DatabaseHelper>().load(false, false).first() } }

        // Compares the list in order, so a change in the artists' order also fails the test.
        assertEquals(listOf("Artist One", "Artist Two", "Sample Artist", "Example Painter"), (result as Success).networkContent.artists.map { it.name })
        // Keeps the controller, and the activity it wraps, reachable until the load and the
        // asserts are done. Without this, it could be garbage-collected partway through the test.
        java.lang.ref.Reference.reachabilityFence(controller)
    }

    @Test
    fun withNoKeyTheUrlDownloadingRepositoryGivesAnError() {
        val url = services.server.url() + "/content.example/v1/content.json"
        val controller = session(url)

        // Same call shape as the feed test above, but through DatabaseSchema and with the content
        // URL on the server.
        val result = runBlocking { withTimeout(10_000) { GlobalContext.get().get<DatabaseSchema>().load(false, false).first() } }

        // The message must begin with the failure text followed by the exact server URL.
        assertTrue((result as Error).errorMessage.startsWith("Failed to download content from network for $url"))
        java.lang.ref.Reference.reachabilityFence(controller)
    }

    @Test
    fun withNoKeyTheMessageContentDownloaderGivesAContentError() {
        val url = services.server.url() + "/content.example/v1/content.json"
        val controller = session(url)
        val downloader = GlobalContext.get().get<NetworkContentDownloader>()

        // fetchContent is called on the companion with the bound downloader passed as an argument.
        val result = runBlocking { withTimeout(10_000) { NetworkContentDownloader.fetchContent(downloader, url) } }

        assertTrue((result as ContentError).message.startsWith("Failed to download content from network for $url"))
        java.lang.ref.Reference.reachabilityFence(controller)
    }

    @Test
    fun withNoKeyTheSettingsOfTheSessionsSearchEndpointAreNull() {
        // The search endpoint points at the server, while the content endpoint keeps the https
        // URL.
        val controller = session("https://content.example/v1/content.json", search = services.server.url() + "/content.example/v1/content.json")

        val settings = runBlocking { withTimeout(10_000) { GlobalContext.get().get<SettingsSource>().observeSettings().first() } }

        // With the search endpoint on the server, the first settings value is null.
        assertNull(settings)
        java.lang.ref.Reference.reachabilityFence(controller)
    }
}
