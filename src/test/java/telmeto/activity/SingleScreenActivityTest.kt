package telmeto.activity

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.stopApp

@OptIn(ExperimentalEncodingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class SingleScreenActivityTest {
    @After
    fun tearDown() {
        stopApp()
    }

    private fun intent(arg: String?) =
        Intent(ApplicationProvider.getApplicationContext(), SingleScreenActivity::class.java).putExtra("arg", arg)

    @Test
    fun showsTheScreenOfItsArgument() {
        val home = Base64.UrlSafe.encode("""{"type":"telmeto.screen.ScreenArgument.HomeScreenArgument"}""".toByteArray())
        val activity = Robolectric.buildActivity(SingleScreenActivity::class.java, intent(home)).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }

    @Test
    fun finishesWithoutAnArgument() {
        val activity = Robolectric.buildActivity(SingleScreenActivity::class.java, intent(null)).create().get()
        assertTrue(activity.isFinishing)
    }
}
