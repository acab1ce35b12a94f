package app.flow8

import app.artist.AnalyticsTracker
import app.artist.WallpaperItemViewState
import app.artist2.ArtistState
import app.artist2.ArtistViewModel
import app.artist2.FeedSuccessState
import app.artist3.ArtistStateHolder
import app.content.id.ArtistId
import app.content.id.RemixId
import app.feed.mapping.ViewModelState
import app.remote.AdSessionController
import app.remote.session.RemoteEndpointMediaMap
import app.remote.session.RemoteEndpoints
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import app.wallpaper6.WallpaperFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import localserver.LocalServer
import network.SERVICES_URL_PROPERTY
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import testing.settle
import testing.stopApp
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ServedArtistTest {
    private val server = LocalServer(0, Paths.get("stubs/data")).start()
    private val scope = CoroutineScope(Job())

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty(SERVICES_URL_PROPERTY)
        server.stop()
        stopApp()
    }

    /** The app over the served content, its stream handed as the running app's gated one can't be. */
    private fun startApp(): org.koin.core.Koin {
        System.setProperty(SERVICES_URL_PROPERTY, server.url())
        // Both read the loaded stream directly: the media map, never ready in the running app, gates the bound one.
        loadKoinModules(module {
            single { WallpaperFlowProvider(get<ViewModelState>(), scope) }
            single { ArtistStateHolder(get<ViewModelState>(), get(), scope) }
        })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val endpoints = RemoteEndpoints("https://content.example/v1/content.json", "https://search.example", RemoteEndpointMediaMap("media-v1", emptyList(), emptyList()))
        koin.get<SyncEngine>().flow.value = Json.encodeToString(RemoteEndpoints.serializer(), endpoints)
        // The key the first commit's undecoded key steps would fill, as FeedStreamBindingTest fills it.
        koin.get<AdSessionController>().status.value = "key"
        return koin
    }

    /** The served content, loaded and mapped by the app's own stream, gives the artist repository the served artists and each one's served wallpapers. */
    @Test
    fun theServedArtistAndItsWallpapersReachTheArtistRepository() = runBlocking {
        val repository = startApp().get<ArtistRepository>()

        val artists = withTimeout(10_000) { repository.artistStore.artists.first { it.isNotEmpty() } }
        assertEquals(listOf("Artist One", "Artist Two"), artists.map { it.name })
        val feed = withTimeout(10_000) { repository.remixFeedSource.updates.first { !it?.remixes.isNullOrEmpty() } }!!
        assertEquals(listOf("w~1001", "w~1002", "w~1003", "w~1004").map(::RemixId), feed.remixes.filter { it.artistId == ArtistId("a~artistone") }.map { it.id })
    }

    /** Opened, the served artist's view model holds its served wallpapers, which the session repository reads from the provider's stream. */
    @Test
    fun theServedArtistsViewModelHoldsItsServedWallpapers() {
        val koin = startApp()
        val viewModel = ArtistViewModel(
            ArtistId("a~artistone"), koin.get(), koin.get(), koin.get(), koin.get(), koin.get<ScreenPresenter>() as AppNavigator,
            koin.get(), koin.get(), koin.get(), koin.get<AnalyticsTracker>(), koin.get(),
        )
        val states = mutableListOf<ArtistState>()
        viewModel.viewModelScope.launch { viewModel.state.collect { states.add(it) } }

        settle { states.lastOrNull() is FeedSuccessState }
        val ids = (states.last() as FeedSuccessState).feedViewState.views.mapNotNull { (it.viewState as? WallpaperItemViewState)?.viewId?.id }
        assertEquals(4, ids.size)
        assertTrue(listOf("w~1001", "w~1002", "w~1003", "w~1004").all { id -> ids.any { it.contains(id) } })
    }
}
