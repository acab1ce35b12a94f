/*
 * Checks that CurrentWallpaperManager reads the system's home-screen wallpaper id again when an
 * activity of the app starts. The test waits for a first id, sets a new system wallpaper through
 * WallpaperManager, starts a plain activity and waits for the manager's id to change.
 */
package startup

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.wallpaper4.CurrentWallpaperManager
import app.wallpaper4.CurrentWallpaperRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.RecordingWallpaperManager
import testing.settle
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CurrentWallpaperStartTest {
    @After
    fun tearDown() {
        // Empties RecordingWallpaperManager.set, which is shared across tests, so later tests
        // start with nothing recorded.
        RecordingWallpaperManager.set.clear()
        stopApp()
    }

    /** A home-screen wallpaper set outside the app is read again when an activity of the app comes back. */
    @Test
    fun theSystemWallpaperIdsAreReadAgainWhenAnActivityStarts() {
        val manager = GlobalContext.get().get<CurrentWallpaperRepository>() as CurrentWallpaperManager
        // Waits for the first read to give a value, so the later change cannot be mixed up with
        // the start-up read.
        settle { manager.homeScreenId.value != null }
        val system = WallpaperManager.getInstance(ApplicationProvider.getApplicationContext<Application>())
        // FLAG_SYSTEM sets only the home-screen wallpaper, with no visible crop and allowBackup
        // set to true.
        system.setBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_SYSTEM)

        // Starting any Activity of the app is enough to trigger the new read.
        Robolectric.buildActivity(Activity::class.java).setup()
        // settle polls until the manager's id is no longer -1.
        settle { manager.homeScreenId.value != -1 }

        // The expected id is the one the system assigned to the bitmap set above.
        assertEquals(system.getWallpaperId(WallpaperManager.FLAG_SYSTEM), manager.homeScreenId.value)
    }
}
