/*
 * Checks ConnectivityMonitor.isEnabled against two inputs: the limits builder's isLimited and the
 * licence held by Sync. Toggling the limit or updating the licence changes the next answer without
 * rebuilding the monitor.
 */
package condition

import app.license.LicenseInfo
import app.rewardad.process.ProcessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.only
import testing.unused
import tracking.Sync

class ConnectivityMonitorTest {
    @Test
    fun enabledOnlyWhileTheSyncedLicenceIsFreeAndNoLimitIsHit() {
        // The client's getEvents is given an empty flow, so the licence changes only through
        // updateLicense below; the unconfined dispatcher runs Sync's work on the calling thread.
        val sync = Sync(
            only<tracking.Client>("getEvents", emptyFlow<LicenseInfo>()), unused(), unused(), unused(), unused(),
            app.ui.helpers.Clock2, Dispatchers.Unconfined,
        )
        var limited = false
        // Reads the local var on every call, so setting limited changes the monitor's next answer.
        val limits = object : app.limits.Builder { override fun isLimited() = limited }
        val monitor = ConnectivityMonitor(only<ProcessInfo>("isDefaultProcess", true), sync, limits)

        // Starts enabled, with no licence update and no limit.
        assertTrue(monitor.isEnabled())
        limited = true
        assertFalse(monitor.isEnabled())
        limited = false
        sync.updateLicense(LicenseInfo(4645))
        // This licence alone turns the monitor off, with the limit cleared.
        assertFalse(monitor.isEnabled())
        sync.updateLicense(LicenseInfo(32423))
        assertTrue(monitor.isEnabled())
    }
}
