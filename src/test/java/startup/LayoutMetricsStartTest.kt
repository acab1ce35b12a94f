/*
 * Checks that the bound LayoutMetrics reports content height as the shown MainActivity window's
 * height in density-independent pixels.
 */
package startup

import app.artist.LayoutMetrics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LayoutMetricsStartTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theLayoutMetricsReadTheShownWindowsHeight() {
        // The activity is set up first so that a shown window exists for the metrics to read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val metrics = GlobalContext.get().get<LayoutMetrics>()

        val window = activity.windowManager.currentWindowMetrics.bounds
        // The pixel height is divided by density and truncated. For example, 1920 px at density
        // 2.0 gives 960, and 1000 px at 3.0 gives 333.
        assertEquals((window.height() / activity.resources.displayMetrics.density).toInt(), metrics.contentHeight())
    }
}
