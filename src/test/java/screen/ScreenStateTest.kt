/*
 * Sends system screen broadcasts to the app started under Robolectric, then checks the on and
 * locked flags of the app's screen-state holder after each one.
 */
package screen

import android.content.Intent
import app.render2.StateRegistry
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
class ScreenStateTest {
    /**
     * Runs after every test, even a failing one, through the shared stopApp helper.
     */
    @After
    fun tearDown() {
        stopApp()
    }

    /** The app's screen-state holder follows the screen's broadcasts: off is off and locked, the user's unlock clears the lock. */
    @Test
    fun theScreenStateFollowsTheScreensBroadcasts() {
        // The cast holds only while the StateRegistry bound in the app's graph is a
        // ScreenStateHolder. Otherwise the test fails here with a ClassCastException.
        val holder = GlobalContext.get().get<StateRegistry>() as ScreenStateHolder
        val context = RuntimeEnvironment.getApplication()

        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Broadcast receivers run on the main looper. Idling it delivers the broadcast before the
        // flags are read; without this, the asserts would see the old state.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, holder.isScreenOn.value)
        assertEquals(true, holder.isLocked.value)

        // No ACTION_SCREEN_ON is sent, so only the lock flag is checked after this broadcast.
        context.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, holder.isLocked.value)
    }
}
