/*
 * Drives ActivityLifecycleObserver by hand with lifecycle states from two controllers. It checks
 * which controller the observer holds as its activity and what its resumed flag reports. Created
 * or Started makes the reporting controller current, while Destroyed clears it only when it comes
 * from the current controller.
 */
package app.ui3

import activitylifecycle.LifecycleState
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleObserverTest {
    @Test
    fun tracksTheCurrentActivityAndIgnoresAnotherOnesDestroy() {
        // The activities are only created, not set up; the observer sees their states only through
        // the calls below.
        val first = UiControllerAndroid(Robolectric.buildActivity(Activity::class.java).get())
        val second = UiControllerAndroid(Robolectric.buildActivity(Activity::class.java).get())
        val observer = ActivityLifecycleObserver()
        assertNull(observer.activity)

        observer.onStateChanged(first, LifecycleState.Created)
        assertEquals(first, observer.activity)
        assertTrue(observer.resumed.value)

        // A destroy from a controller that is not current leaves first in place.
        observer.onStateChanged(second, LifecycleState.Destroyed)
        assertEquals(first, observer.activity)

        observer.onStateChanged(second, LifecycleState.Started)
        assertEquals(second, observer.activity)

        observer.onStateChanged(second, LifecycleState.Destroyed)
        assertNull(observer.activity)
        // Clearing the current controller also resets resumed to false.
        assertFalse(observer.resumed.value)
    }
}
