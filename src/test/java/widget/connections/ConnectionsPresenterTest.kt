/*
 * Runs the app under Robolectric with MainApplication and checks ConnectionsPresenter in Favorites
 * mode against the real Koin graph. The test seeds the artist store with two artists and follows
 * one of them. It then builds the presenter and collects its flow in the presenter's
 * viewModelScope until a Success arrives, and inspects the resulting three tabs. The test's scope
 * and the app are torn down after each test.
 */
package widget.connections

import app.artist.AnalyticsTracker
import app.artist.ScreenComposer
import app.artist3.Artist
import app.artist3.ArtistStoreImpl
import app.content.connections.ConnectionType
import app.content.id.ArtistId
import app.flow8.ArtistRepository
import app.follow.FollowRepository
import app.media.MediaHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import telmeto.activity.MainActivity
import testing.settle
import testing.stopApp
import ui.edgefade.NoDataViewState

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class ConnectionsPresenterTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        scope.cancel()
        stopApp()
    }

    @Test
    fun theScreenOpensEmptyThenShowsTheFollowedArtistsOnItsTabsWithNoFavorites() {
        // The mappers measure from the main window.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        // Two artists with no image; only a1 gets followed next, so a2 tests that unfollowed
        // artists are left out.
        koin.get<ArtistStoreImpl>().artists.value = listOf(
            Artist(ArtistId("a1"), "Followed", MediaHolder.Empty, null),
            Artist(ArtistId("a2"), "Other", MediaHolder.Empty, null),
        )
        // setFollowing suspends, and runBlocking waits for it to finish before the presenter is
        // built.
        runBlocking { koin.get<FollowRepository>().source.setFollowing(ArtistId("a1"), true) }

        val presenter = ConnectionsPresenter(
            ConnectionType.Favorites, koin.get<ArtistRepository>(),
            koin.get<AnalyticsTracker>(),
            koin.get<ScreenComposer>(),
        )
        // Before anything collects, the state is the empty placeholder.
        assertEquals(ConnectionsEmpty.instance, presenter.stateFlow.value)

        val states = mutableListOf<Any?>()
        // launch returns at once; every state the flow emits is appended to `states`.
        presenter.viewModelScope.launch { presenter.flow().collect { states.add(it) } }
        // settle is given the condition that the last collected state is a Success.
        settle { states.lastOrNull() is Success }
        val success = states.last() as Success
        val tabs = success.tabs
        // Following, favorites, wallpapers; the mode opens the favorites tab.
        assertEquals(3, tabs.tabs.size)
        // Index 1 is the favorites tab, matching the Favorites mode.
        assertEquals(1, tabs.initialIndex)
        // Nothing keeps favorites: the favorites tab is the empty-state view.
        assertTrue(tabs.tabs[1].view!!.viewState is NoDataViewState)
        // Only the followed artist is on the following tab.
        val following = tabs.tabs[0].view!!.viewState as app.feed.FeedViewState
        assertEquals(1, following.views.count { it.viewState is app.artist2.ArtistPreviewViewState })
    }
}
