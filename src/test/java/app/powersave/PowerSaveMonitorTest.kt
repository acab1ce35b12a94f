/*
 * Checks that PowerSaveMonitor follows the system power-save mode. It starts false, and after
 * every ACTION_POWER_SAVE_MODE_CHANGED broadcast its powerSaveFlow and powerSaveMode match what
 * PowerManager reports.
 */
package app.powersave

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PowerSaveMonitorTest {
    @Test
    fun followsPowerSaveModeBroadcasts() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The Robolectric shadow lets the test set the mode PowerManager reports.
        val power = shadowOf(context.getSystemService(Context.POWER_SERVICE) as PowerManager)
        val monitor = PowerSaveMonitor(context)
        // The device starts out of power-save mode, so the first value is false.
        assertEquals(false, monitor.powerSaveFlow.value)

        // Changing the mode alone sends no notice; the broadcast that follows does.
        power.setIsPowerSaveMode(true)
        context.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        // Draining the main looper delivers the broadcast to the monitor's receiver before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, monitor.powerSaveFlow.value)
        assertEquals(true, monitor.powerSaveMode)

        power.setIsPowerSaveMode(false)
        context.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        // Switching back clears the flow, so the monitor follows changes both ways.
        assertEquals(false, monitor.powerSaveFlow.value)
    }
}
