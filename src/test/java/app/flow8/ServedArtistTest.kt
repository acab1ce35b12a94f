/*
 * End-to-end tests over ServedApp, which is started per test and closed afterwards; start()
 * returns the Koin container they resolve classes from. They check three things: the served
 * artists and wallpapers reach ArtistRepository; an ArtistViewModel for artist a~artistone reaches
 * a feed success state holding its four wallpapers; and the highlights loader's startup stays
 * suspended until the main activity is shown. They wait with withTimeout on flows or with settle
 * on a condition.
 */
package app.flow8

import app.artist.AnalyticsTracker
import app.artist.WallpaperItemViewState
import app.artist2.ArtistState
import app.artist2.ArtistViewModel
import app.artist2.FeedSuccessState
import app.content.id.ArtistId
import app.content.id.RemixId
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.ServedApp
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ServedArtistTest {
    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    /** The served content, loaded and mapped by the app's own stream, gives the artist repository the served artists and each one's served wallpapers. */
    @Test
    fun theServedArtistAndItsWallpapersReachTheArtistRepository() = runBlocking {
        val repository = app.start().get<ArtistRepository>()

        // first suspends until the artist list is non-empty, and the 10-second timeout turns a
        // list that never fills into a failure instead of a hang.
        val artists = withTimeout(10_000) { repository.artistStore.artists.first { it.isNotEmpty() } }
        assertEquals(listOf("Artist One", "Artist Two", "Sample Artist", "Example Painter"), artists.map { it.name })
        val feed = withTimeout(10_000) { repository.remixFeedSource.updates.first { !it?.remixes.isNullOrEmpty() } }!!
        // The feed holds remixes of every artist, so it is filtered to a~artistone, whose four
        // wallpapers must appear in this order.
        assertEquals(listOf("w~1001", "w~1002", "w~1003", "w~1004").map(::RemixId), feed.remixes.filter { it.artistId == ArtistId("a~artistone") }.map { it.id })
    }

    /** Opened, the served artist's view model holds its served wallpapers, which the session repository reads from the provider's stream. */
    @Test
    fun theServedArtistsViewModelHoldsItsServedWallpapers() {
        val koin = app.start()
        // Every argument is resolved from the container by type, and the presenter is cast to
        // AppNavigator for the navigator slot.
        val viewModel = ArtistViewModel(
            ArtistId("a~artistone"), koin.get(), koin.get(), koin.get(), koin.get(), koin.get<ScreenPresenter>() as AppNavigator,
            koin.get(), koin.get(), koin.get(), koin.get<AnalyticsTracker>(), koin.get(),
        )
        val states = mutableListOf<ArtistState>()
        // The state is collected in the view model's own scope, so each state it produces is
        // appended.
        viewModel.viewModelScope.launch { viewModel.state.collect { states.add(it) } }

        settle { states.lastOrNull() is FeedSuccessState }
        // The check that follows uses contains, so a view id only has to include the remix id, not
        // equal it.
        val ids = (states.last() as FeedSuccessState).feedViewState.views.mapNotNull { (it.viewState as? WallpaperItemViewState)?.viewId?.id }
        assertEquals(4, ids.size)
        assertTrue(listOf("w~1001", "w~1002", "w~1003", "w~1004").all { id -> ids.any { it.contains(id) } })
    }

    /** The explore highlights' loader, connected, waits for the main window's first layout, which the view mapper it calls requires. */
    @Test
    fun theHighlightsLoaderWaitsForTheWindowsLayout() {
        val koin = app.start(window = false)
        // Created, not started: the window's layout is collected from the start on.
        val window = Robolectric.buildActivity(MainActivity::class.java).create()
        // The test first waits until the connectivity monitor reports ready, so any later wait by
        // the loader is not due to the network.
        val connection = koin.get<app.flow.session.ConnectivityMonitor>() as ReadinessSource
        settle { runBlocking { connection.readyState().first() } }
        assertTrue(runBlocking { connection.readyState().first() })
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val loader = koin.get<ArtistScreenController>()
        // On Unconfined the launch runs until its first suspension right away, so an incomplete
        // job means startup is waiting.
        val started = scope.launch { loader.startStartupIfAbsent() }
        assertFalse(started.isCompleted)

        // Starting, resuming and showing the activity gives its window a layout, and settle then
        // waits for the startup job to finish.
        window.start().resume().visible()
        settle { started.isCompleted }
        assertTrue(started.isCompleted)
        scope.cancel()
    }
}
