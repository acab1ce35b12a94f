/*
 * Checks that AccountSource, a VisibilityState, reports visible only while the process lifecycle
 * is started, driving that lifecycle by hand.
 */
package app.account

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.visibility.VisibilityState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountSourceTest {
    @Test
    fun followsTheProcessLifecycle() {
        val source = AccountSource()
        assertTrue(source is VisibilityState)
        // Idles the main looper first, so any main-thread setup the source queued has run before
        // events are sent.
        shadowOf(Looper.getMainLooper()).idle()
        // The process lifecycle is a LifecycleRegistry here, so the test can send it events
        // directly.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        assertEquals(false, source.isVisible.value)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertEquals(true, source.isVisible.value)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // After ON_STOP the plain visible property also reads false.
        assertEquals(false, source.visible)
    }
}
