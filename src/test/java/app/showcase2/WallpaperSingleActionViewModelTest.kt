/*
 * Boots the main activity under Robolectric so the Koin global context can be read, builds the
 * wallpaper sheet's view model through the showcase factory, and collects its flow into a list
 * until a Success state arrives. The test checks two things on that state: the height given in the
 * screen argument comes back on the view spec, and each action button's text holds the string
 * looked up for its key. Collection runs in a shared unconfined scope, which tearDown cancels
 * before stopping the app.
 */
package app.showcase2

import android.os.Looper
import app.navigation.WallpaperSingleActionScreenArgument
import app.resolution.Network2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import testing.RecordingWallpaperManager
import testing.settle
import testing.openShowcase
import testing.testWallpaper
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class WallpaperSingleActionViewModelTest {
    /**
     * Unconfined starts a launched collector at once on the calling thread. The Job lets one
     * cancel stop every collector launched here.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        // Stops the collector that is still collecting the sheet's flow.
        scope.cancel()
        stopApp()
    }

    /**
     * The showcase's sheet for a wallpaper, built through the app's view-model factory, shows the
     * wallpaper's two sizes: the standard one to download, the full one (unpaid, billing answering
     * so) locked behind a reward ad.
     */
    @Test
    fun theSheetOffersTheStandardSizeAndLocksTheFullSizeBehindAnAd() {
        // setup() takes the activity through create, start and resume before the global Koin
        // context is read.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val wallpaper = testWallpaper()
        val showcase = openShowcase(koin, wallpaper)

        // 320f is the height that the shown state's view spec is expected to report below.
        val sheet = showcase.create(WallpaperSingleActionScreenArgument(wallpaper.id, 320f)) as WallpaperSingleActionViewModel
        val states = mutableListOf<Any?>()
        scope.launch { sheet.flow().collect { states.add(it) } }
        // Earlier, non-Success states may sit in the list, so the wait checks only the last one.
        settle { states.lastOrNull() is Success }

        // The last state is a Success, because settle returned only once that held.
        val shown = states.last() as Success
        assertEquals(320f, shown.viewSpec.height)
        val strings = koin.get<Network2>()
        // The button's toString doubles as the failure message, so a mismatch prints what the
        // button held.
        assertTrue(shown.actionButton1.toString(), shown.actionButton1.toString().contains(strings.getString("downloadHd")))
        assertTrue(shown.actionButton2.toString(), shown.actionButton2.toString().contains(strings.getString("watchAdForHd")))
        // Runs any tasks still posted to the main looper before teardown.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
