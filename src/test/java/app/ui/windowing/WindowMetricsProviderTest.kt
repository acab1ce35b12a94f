package app.ui.windowing

import activitylifecycle.LifecycleState
import android.app.Activity
import androidx.compose.ui.unit.Dp
import app.ui3.ActivityLifecycleObserver
import app.ui3.UiControllerAndroid
import display.Density
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The window frame of the tracked activity: given sizes win, the rest is measured, all in dp. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WindowMetricsProviderTest {
    @Test
    fun frameTakesGivenSizesAndMeasuresTheRest() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val observer = ActivityLifecycleObserver()
        // The observer holds the controller weakly, as the activity holds it in the app: the test keeps it alive.
        val controller = UiControllerAndroid(activity)
        observer.publicPerformAction(controller, LifecycleState.Created)
        val provider = WindowMetricsProvider(observer, Density(activity))

        assertEquals(
            WindowFrame(WindowInsets2(30f, 10f), WindowSize(250f, 400f, 500, 800)),
            provider.createWindowFrame(Dp(30f), Dp(10f), 500, 800),
        )
        val bounds = activity.windowManager.currentWindowMetrics.bounds
        assertEquals(
            WindowSize(bounds.width() / 2f, bounds.height() / 2f, bounds.width(), bounds.height()),
            provider.getFrameState().value.windowSize,
        )
        java.lang.ref.Reference.reachabilityFence(controller)
    }
}
