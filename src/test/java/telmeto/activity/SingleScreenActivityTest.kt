/*
 * Starts SingleScreenActivity with an "arg" extra. A valid argument must show its screen, and a
 * missing one must finish the activity during create. The argument is URL-safe Base64 of JSON
 * whose type field names a screen-argument class. tearDown stops Koin after each test.
 */
package telmeto.activity

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.settle
import testing.stopApp
import app.navigation.OssLicensesRoute
import app.navigation.ScreenControllerRegistry
import org.koin.core.context.GlobalContext

@OptIn(ExperimentalEncodingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = telmeto.application.MainApplication::class)
class SingleScreenActivityTest {
    @After
    fun tearDown() {
        stopApp()
    }

    /**
     * putExtra with a null String stores null, so the activity reads no argument.
     */
    private fun intent(arg: String?) =
        Intent(ApplicationProvider.getApplicationContext(), SingleScreenActivity::class.java).putExtra("arg", arg)

    @Test
    fun showsTheScreenOfItsArgument() {
        // URL-safe Base64 uses '-' and '_' in place of '+' and '/', so the value stays intact in
        // an extra.
        val licences = Base64.UrlSafe.encode("""{"type":"telmeto.screen.ScreenArgument.OssLicensesScreenArgument"}""".toByteArray())
        val activity = Robolectric.buildActivity(SingleScreenActivity::class.java, intent(licences)).setup().get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // The graph's licences destination composed its screen: it registered its route's colours.
        settle { GlobalContext.get().get<ScreenControllerRegistry>().stateFor(OssLicensesRoute.OSS_LICENSES) != null }
        // settle gives up silently after two seconds, so this assertion is what fails when the
        // screen never registers.
        assertNotNull(GlobalContext.get().get<ScreenControllerRegistry>().stateFor(OssLicensesRoute.OSS_LICENSES))
    }

    @Test
    fun finishesWithoutAnArgument() {
        // Only create runs; a missing argument must already have marked the activity as finishing.
        val activity = Robolectric.buildActivity(SingleScreenActivity::class.java, intent(null)).create().get()
        assertTrue(activity.isFinishing)
    }
}
