package app.artist2

import app.artist.AnalyticsTracker
import app.artist.WallpaperItemViewState
import app.artist3.Artist
import app.artist3.ArtistStoreImpl
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import app.media.MediaHolder
import app.recent.RecentArtistsStore
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import app.session.SessionRepository
import app.session.SessionRepositoryImpl
import app.session.SessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import telmeto.activity.MainActivity
import testing.settle
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class ArtistViewModelTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        scope.cancel()
        stopApp()
    }

    private fun remix(id: String, artist: String) = WallpaperRemixParallax(
        RemixId(id), id, "", ArtistId(artist), CategoryId("c"), false, false, TopColorShade.Neutral,
        WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia.Empty, emptyList(), false, false,
    )

    private val sessionItems = MutableStateFlow<List<Any?>>(emptyList())

    /** The artist a1's view model over the app's modules. */
    private fun artistViewModel(vararg overrides: org.koin.core.module.Module): ArtistViewModel {
        // The session's wallpapers are the test's own.
        loadKoinModules(listOf(module {
            single<SessionRepository> {
                SessionRepositoryImpl(object : SessionStore {
                    override fun changes(): Flow<List<Any?>> = sessionItems
                    override fun current(): Flow<Any?> = flowOf(null)
                })
            }
        }) + overrides)
        // The feed's mappers measure from the main window.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        return ArtistViewModel(
            ArtistId("a1"), koin.get(), koin.get(), koin.get(), koin.get(), koin.get<ScreenPresenter>() as AppNavigator,
            koin.get(), koin.get(), koin.get(),
            koin.get<AnalyticsTracker>(), koin.get(),
        )
    }

    @Test
    fun theArtistsSessionWallpapersBecomeItsFeedOnceTheStoreKnowsTheArtist() {
        val viewModel = artistViewModel()
        val koin = GlobalContext.get()
        val states = mutableListOf<ArtistState>()
        viewModel.viewModelScope.launch { viewModel.state.collect { states.add(it) } }

        // Opening the artist stores it as the most recent one.
        settle { koin.get<RecentArtistsStore>().recentIds.value == listOf(ArtistId("a1")) }
        assertEquals(listOf(ArtistId("a1")), koin.get<RecentArtistsStore>().recentIds.value)

        sessionItems.value = listOf(remix("r1", "a1"), remix("r2", "someone-else"), remix("r3", "a1"))
        settle { states.isNotEmpty() }
        // The store doesn't know the artist yet.
        assertEquals(Loading, states.last())

        koin.get<ArtistStoreImpl>().artists.value = listOf(Artist(ArtistId("a1"), "Artist", MediaHolder.Empty, null))
        settle { states.last() is FeedSuccessState }
        val feed = (states.last() as FeedSuccessState).feedViewState
        assertEquals(2, feed.views.count { it.viewState is WallpaperItemViewState })
        assertTrue(feed.views.none { (it.viewState as? WallpaperItemViewState)?.viewId?.id?.contains("r2") == true })
    }

    @Test
    fun aFollowToggleFollowsTheUnfollowedArtistThroughTheAccountRepositoryWhilePending() {
        val updates = mutableListOf<List<Any?>>()
        val account = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.accountsync.Repository::class.java)) { _, m, args ->
            when (m.name) {
                "getReadyFlow" -> MutableStateFlow(null)
                "update" -> { updates.add(listOf(args[0], args[1])); true }
                else -> error("unused: ${m.name}")
            }
        } as app.accountsync.Repository
        val viewModel = artistViewModel(module { single { app.flow11.StateFlowHolder(account, scope, Dispatchers.Unconfined) } })

        viewModel.navEventHandler.invoke(ToggleArtistFollowEvent(ArtistId("a1"), app.flow11.FollowState(ArtistId("a1"), false)))
        assertTrue(viewModel.followPending)
        assertEquals(listOf(listOf<Any?>(ArtistId("a1"), true)), updates)

        // The screen's click clears the pending flag.
        viewModel.eventStream.invoke()
        assertEquals(false, viewModel.followPending)
    }

    @Test
    fun aSocialLinkOpensItsAddress() {
        val viewModel = artistViewModel()

        viewModel.followEventHandler.invoke(app.sociallinks.LinkEvent("https://links.example/a1"))

        val opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        assertEquals("https://links.example/a1", opened.dataString)
    }
}
