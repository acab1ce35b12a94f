package app.showcase2

import android.os.Looper
import app.artist3.Artist
import app.artist3.ArtistStore
import app.artist3.ArtistStoreImpl
import app.content.id.ArtistId
import app.media.MediaId
import app.content.id.RemixId
import app.content.id.WallpaperId
import app.navigation.ArtistIdScreenArgument
import dashboard.DashboardViewModel
import dashboard.QueueManager
import data.wallpaper.WallpaperStatusController
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationStoreImpl
import app.flow6.ToScreenEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import testing.openShowcase
import testing.testWallpaper
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class WallpaperShowcaseViewModelTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        scope.cancel()
        stopApp()
    }

    /**
     * Built by the app's view-model factory for a showcase argument, the view model shows the remix
     * the feed holds with its artist; the page the screen reports selects the wallpaper, which the
     * status controller then checks, with its reward-ad standing; its artist action opens the artist.
     */
    @Test
    fun theShowcaseShowsTheFeedsRemixWithItsArtistFollowsTheSelectedPageAndOpensTheArtist() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val wallpaper = testWallpaper()
        (koin.get<ArtistStore>() as ArtistStoreImpl).artists.value =
            listOf(Artist(ArtistId("a1"), "Sam", app.media.MediaHolder(MediaId(9), "Sam", null), null))

        val viewModel = openShowcase(koin, wallpaper)
        val states = mutableListOf<Any?>()
        scope.launch { viewModel.flow().collect { states.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()

        val shown = states.last() as ShowcaseState
        assertEquals("Sam", shown.remixes.getValue(RemixId("w~7")).artist!!.name)
        assertEquals(null, shown.selected)

        viewModel.secondaryCallback(0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(wallpaper, (states.last() as ShowcaseState).selected)
        assertEquals(wallpaper, viewModel.currentWallpaper.value)
        assertEquals(WallpaperId("w~7"), koin.get<WallpaperStatusController>().selectedId.value)
        // Its reward-ad standing: the dashboard's count of ads and the queue's still to watch for it.
        val dashboard = koin.get<DashboardViewModel>()
        val standing = (states.last() as ShowcaseState).library!!
        assertEquals(dashboard.primaryFlow.value, standing.adsRequired)
        assertEquals(koin.get<QueueManager>().observe(RemixId("w~7")).value, standing.adsLeft)

        // The artist action opens the remix's artist.
        val commands = mutableListOf<Any>()
        scope.launch { (viewModel.appStateManager.navigationStore as NavigationStoreImpl).commands.collect { commands.add(it) } }
        viewModel.artistAction(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ToScreenEvent(ArtistIdScreenArgument(ArtistId("a1")), false)), commands)
    }
}
