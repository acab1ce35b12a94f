/*
 * Reports a resumed Robolectric activity to CurrentActivityProvider. It checks that
 * DeviceEnvironment gives the app's display density and that DisplayProvider gives the activity
 * window's current bounds as a DeviceSize.
 */
package app.device

import android.app.Activity
import app.activity.CurrentActivityProvider
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DisplayProviderTest {
    @Test
    fun reportsDensityAndTheCurrentActivitysWindowSize() {
        val activities = CurrentActivityProvider()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity is reported as resumed before DeviceEnvironment is built, because the size
        // is read from the current activity's window.
        activities.onActivityResumed(activity)
        val env = DeviceEnvironment(RuntimeEnvironment.getApplication(), activities)

        val density = (env.sizeLazy.value as StateFlow<*>).value
        assertEquals(activity.resources.displayMetrics.density, density)

        val size = (DisplayProvider(env, 1).invoke() as StateFlow<*>).value as DeviceSize
        val bounds = activity.windowManager.currentWindowMetrics.bounds
        assertEquals(DeviceSize(bounds.width(), bounds.height()), size)
    }
}
