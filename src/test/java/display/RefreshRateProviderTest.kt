/*
 * Checks that RefreshRateProvider turns the default display's modes into a list of rates as
 * doubles, lowest first. Also checks that refreshRateFlow returns the same flow object on every
 * call.
 */
package display

import android.view.Display
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDisplayManager

@RunWith(RobolectricTestRunner::class)
class RefreshRateProviderTest {
    @Test
    fun listsTheDisplayModesRatesLowestFirstAndHandsOutOneRateFlow() {
        // Modes are registered out of order (120, 60, 90), so the ascending list shows that the
        // provider sorts them.
        ShadowDisplayManager.setSupportedModes(
            Display.DEFAULT_DISPLAY,
            Display.Mode(1080, 1920, 120f), Display.Mode(1080, 1920, 60f), Display.Mode(1080, 1920, 90f),
        )
        val provider = RefreshRateProvider(ApplicationProvider.getApplicationContext())

        assertEquals(listOf(60.0, 90.0, 120.0), provider.supportedRefreshRatesHz)
        val flow = provider.refreshRateFlow()
        // Identity rather than equality: the second call hands back the first flow instead of
        // building a new one.
        assertSame(flow, provider.refreshRateFlow())
    }
}
