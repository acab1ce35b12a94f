/*
 * Drives the app's licence wiring through the Koin graph that MainApplication starts. A licence
 * submitted to ConfigResultSink should reach the Tracker, and may also be stored in
 * PreferencesStore as "<deviceId>.<licence>". The first submission is awaited in both places. The
 * second is awaited only in the tracker, and the stored value must still be the first one, so the
 * second licence is tracked but not stored.
 */
package tracking

import app.device.DeviceIdSource
import app.license.ConfigResultSink
import app.license.LicenseInfo
import app.preferences.PreferencesStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LicenceMirrorTest {
    @After
    fun tearDown() {
        // Runs after each test.
        stopApp()
    }

    @Test
    fun aDefiniteLicenceIsStoredUnderTheDeviceIdAndTrackedAPendingOneOnlyTracked() {
        val koin = GlobalContext.get()
        val tracker = koin.get<Tracker>()
        val stored = koin.get<PreferencesStore>().currentState
        val prefix = koin.get<DeviceIdSource>().deviceId

        koin.get<ConfigResultSink>().submit(LicenseInfo(711231))
        // Each wait fails after five seconds instead of hanging, and `first` returns as soon as a
        // matching value shows up.
        runBlocking { withTimeout(5_000) { stored.first { it == "$prefix.711231" } } }
        runBlocking { withTimeout(5_000) { tracker.license.first { it == LicenseInfo(711231) } } }
        // This gives the read-back of the first write time to land, so the final check is not
        // racing it.
        Thread.sleep(200) // the stored state read back, on its own coroutine

        koin.get<ConfigResultSink>().submit(LicenseInfo(536178))
        runBlocking { withTimeout(5_000) { tracker.license.first { it == LicenseInfo(536178) } } }
        assertEquals("$prefix.711231", stored.value)
    }
}
