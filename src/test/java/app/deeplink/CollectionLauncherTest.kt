package app.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import appstate.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectionLauncherTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val launcher = CollectionLauncher(null, null, null, CoroutineScope(Dispatchers.Unconfined))

    @After
    fun clear() {
        AppHolder.application = null
    }

    @Test
    fun openLinkViewsTheUrlInANewTask() {
        AppHolder.application = app
        launcher.openLink("https://links.example/artist?ref=share")

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://links.example/artist?ref=share"), started.data)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
