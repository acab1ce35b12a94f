/*
 * Checks the window-size flows that StateFlows derives from a window frame and the device display,
 * under Robolectric. With a window half the display's width and its full height, the first scale
 * is window width over display width, the second scale is 1, and the main state is the bucket for
 * the display's size. bucketFor picks the smallest named bucket that covers a size and falls back
 * to the largest.
 */
package action.image.bucket

import android.app.Activity
import app.device.DeviceEnvironment
import app.device.DeviceInfo
import app.device.DeviceSize
import app.ui.windowing.WindowFrame
import app.ui.windowing.WindowInsets2
import app.ui.windowing.WindowSize
import app.ui.windowing.WindowStateSource
import app.activity.CurrentActivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StateFlowsTest {
    @Test
    fun theScalesAreTheWindowOverTheDisplayAndTheBucketIsTheDisplays() {
        val activities = CurrentActivityProvider()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The resumed activity is registered with the provider before DeviceEnvironment is built
        // from it.
        activities.onActivityResumed(activity)
        val env = DeviceEnvironment(RuntimeEnvironment.getApplication(), activities)
        // The display size is read back from the environment's own flow, so the expected numbers
        // follow whatever display Robolectric reports.
        val display = (env.displayMetrics.value as StateFlow<*>).value as DeviceSize
        val frame = WindowFrame(WindowInsets2.DEFAULT, WindowSize(0f, 0f, display.widthPx / 2, display.heightPx))
        val window = object : WindowStateSource {
            override fun getVisibleState() = MutableStateFlow(true)
            override fun getFrameState() = MutableStateFlow(frame)
        }
        // Unconfined dispatching starts work on the calling thread, and the Job lets the whole
        // scope be cancelled at the end.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())

        val flows = StateFlows(window, DeviceInfo("oem", "model", null, "android", "15"), env, scope)

        assertEquals(bucketFor(BucketSize.of(display)), flows.mainState.value)
        assertEquals((display.widthPx / 2).toFloat() / display.widthPx, flows.firstScale.value)
        assertEquals(1f, flows.secondScale.value)
        scope.cancel()
        // Keeps the activity strongly reachable until the assertions have run.
        java.lang.ref.Reference.reachabilityFence(activity)
    }

    @Test
    fun theSmallestBucketCoveringTheSizeIsChosenElseTheLargest() {
        // Each size maps to the smallest bucket that covers it; 2000x4000 is beyond every bucket,
        // so the largest, qhd, is chosen.
        assertEquals("sd", bucketFor(BucketSize(720, 1600)).key)
        assertEquals("hd", bucketFor(BucketSize(1080, 1601)).key)
        assertEquals("qhd", bucketFor(BucketSize(2000, 4000)).key)
    }
}
