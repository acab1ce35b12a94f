/*
 * Checks that StoreLauncher.openAppStore starts an ACTION_VIEW intent for the app's store web
 * page, built from the app's package name, when no store app is there to handle the request.
 */
package startup

import android.content.Intent
import app.store.StoreLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class StoreLauncherStartTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun withoutThePlayStoreTheAppsStorePageOpensInTheBrowser() {
        GlobalContext.get().get<StoreLauncher>().openAppStore()

        // Robolectric records started activities instead of launching them. nextStartedActivity
        // returns the first one recorded, or null if none was started.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The page address must end with the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().packageName, opened.dataString)
    }
}
