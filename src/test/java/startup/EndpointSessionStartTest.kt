package startup

import activitylifecycle.LifecycleState
import android.app.Activity
import app.ui3.ActivityLifecycleObserver
import app.ui3.UiControllerAndroid
import app.download.DownloadError
import app.download.DownloadSuccess
import app.remote.AdSessionController
import app.remote.EndpointRepository
import app.remote.session.RemoteEndpointMediaMap
import app.remote.session.RemoteEndpoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import localserver.LocalServer
import network.DatabaseHelper
import network.SERVICES_URL_PROPERTY
import network.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import proto.CrashTrackerHolder
import sync.SyncEngine
import telmeto.application.MainApplication
import java.nio.file.Paths

/** The content session's bindings over the local stand-in server (stubs/data). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class EndpointSessionStartTest {
    private val server = LocalServer(0, Paths.get("stubs/data")).start()

    @After
    fun tearDown() {
        System.clearProperty(SERVICES_URL_PROPERTY)
        server.stop()
        stopKoin()
        CrashTrackerHolder.crashTracker = null
    }

    @Test
    fun withNoKeyADownloadedEndpointFailsToDecrypt() {
        val koin = GlobalContext.get()
        val url = server.url() + "/content.example/v1/content.json"

        val outcome = runBlocking {
            withTimeout(10_000) { koin.get<EndpointRepository>().downloadFlow(url).first { it is DownloadError || it is DownloadSuccess } }
        }

        assertEquals("", koin.get<AdSessionController>().status.value)
        assertEquals(url, (outcome as DownloadError).url)
    }

    @Test
    fun theFeedLoadsTheContentPageOfTheCachedEndpoints() {
        System.setProperty(SERVICES_URL_PROPERTY, server.url())
        // The session's device state reads the current activity's window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val koin = GlobalContext.get()
        val controller = UiControllerAndroid(activity)
        koin.get<ActivityLifecycleObserver>().publicPerformAction(controller, LifecycleState.Created)
        val endpoints = RemoteEndpoints("https://content.example/v1/content.json", "https://search.example", RemoteEndpointMediaMap("media-v1", emptyList(), emptyList()))
        koin.get<SyncEngine>().flow.value = Json.encodeToString(RemoteEndpoints.serializer(), endpoints)

        val result = runBlocking { withTimeout(10_000) { koin.get<DatabaseHelper>().load(false, false).first() } }

        assertEquals(listOf("Artist One", "Artist Two"), (result as Success).networkContent.artists.map { it.name })
        java.lang.ref.Reference.reachabilityFence(controller)
    }
}
