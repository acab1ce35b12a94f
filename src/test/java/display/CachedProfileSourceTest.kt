/*
 * Checks that CachedProfileSource reads the display's refresh rate when it is built and publishes
 * a new rate once the visibility state turns visible. Also checks that it refuses a display that
 * offers only one rate.
 */
package display

import android.view.Display
import androidx.test.core.app.ApplicationProvider
import app.rewardad.process.ProcessInfoImpl
import app.visibility.VisibilityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplayManager

@RunWith(RobolectricTestRunner::class)
class CachedProfileSourceTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun publishesTheNewRateWhenTheAppBecomesVisible() {
        // Two modes, 60 and 120 Hz, give the source more than one rate to choose between.
        ShadowDisplayManager.setSupportedModes(
            Display.DEFAULT_DISPLAY, Display.Mode(1080, 1920, 60f), Display.Mode(1080, 1920, 120f),
        )
        val provider = RefreshRateProvider(context)
        // The shadow is reached through the provider's window context, so the rate set here is the
        // one the provider reads.
        val display = shadowOf((provider.windowContext.value as android.content.Context).display)
        display.setRefreshRate(60f)
        val visibility = VisibilityState()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val source = CachedProfileSource(provider, visibility, ProcessInfoImpl(context), scope)
        // The first value comes from the display rate at construction time.
        assertEquals(60.0, source.refreshRate.value)

        // The rate changes while the app is still hidden; the visibility change that follows is
        // what makes the source read it again.
        display.setRefreshRate(120f)
        visibility.setVisible(true)

        assertEquals(120.0, source.refreshRate.value)
        // After the visible-time read, the source flags that it holds a cached rate.
        assertEquals(true, source.cachedRate)
        scope.cancel()
    }

    /**
     * One supported mode makes the constructor throw IllegalArgumentException before any flow is
     * used.
     */
    @Test(expected = IllegalArgumentException::class)
    fun refusesADisplayWithOneRate() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, Display.Mode(1080, 1920, 60f))
        CachedProfileSource(RefreshRateProvider(context), VisibilityState(), ProcessInfoImpl(context), CoroutineScope(Dispatchers.Unconfined))
    }
}
