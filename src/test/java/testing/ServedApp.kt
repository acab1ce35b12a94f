package testing

import app.artist3.ArtistStateHolder
import app.feed.mapping.ViewModelState
import app.remote.AdSessionController
import app.remote.session.RemoteEndpointMediaMap
import app.remote.session.RemoteEndpoints
import app.wallpaper6.WallpaperFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.Json
import localserver.LocalServer
import network.SERVICES_URL_PROPERTY
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import sync.SyncEngine
import telmeto.activity.MainActivity
import java.nio.file.Paths

/** The app over the local server's served content, its loaded stream handed as the running app's gated one can't be. */
class ServedApp {
    private val server = LocalServer(0, Paths.get("stubs/data")).start()
    private val scope = CoroutineScope(Job())

    /** Starts the main window with the services setting at the server, the endpoints cached and the key filled. */
    fun start(): Koin {
        System.setProperty(SERVICES_URL_PROPERTY, server.url())
        // The provider and the artist holder read the loaded stream directly: the media map, never ready in the running app, gates the bound one.
        loadKoinModules(module {
            single { WallpaperFlowProvider(get<ViewModelState>(), scope) }
            single { ArtistStateHolder(get<ViewModelState>(), get(), scope) }
        })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val endpoints = RemoteEndpoints("https://content.example/v1/content.json", "https://search.example", RemoteEndpointMediaMap("https://media.example/v1/map-v1", listOf("Compose"), listOf("sd", "hd", "qhd")))
        koin.get<SyncEngine>().flow.value = Json.encodeToString(RemoteEndpoints.serializer(), endpoints)
        // The key the first commit's undecoded key steps would fill, as FeedStreamBindingTest fills it.
        koin.get<AdSessionController>().status.value = "key"
        return koin
    }

    fun close() {
        scope.cancel()
        System.clearProperty(SERVICES_URL_PROPERTY)
        server.stop()
        stopApp()
    }
}
