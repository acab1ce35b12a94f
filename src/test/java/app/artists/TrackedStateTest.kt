/*
 * Checks that TrackedState's stateFlow mirrors a stored setting and follows its changes.
 */
package app.artists

import app.accountsync.Repository
import app.flow12.SettingFlow
import app.tracking.TrackingStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackedStateTest {
    @Test
    fun theTrackedValueFollowsTheStoredSetting() {
        val setting = MutableStateFlow<Any?>("first")
        // The account fake answers only getPrimaryFlow, with a flow holding null. Any other call
        // throws UnsupportedOperationException naming the method, so the test fails if
        // TrackedState reaches for more.
        val account = Proxy.newProxyInstance(Repository::class.java.classLoader, arrayOf(Repository::class.java)) { _, m, _ ->
            if (m.name == "getPrimaryFlow") MutableStateFlow<Any?>(null) else throw UnsupportedOperationException(m.name)
        } as Repository

        // Unconfined lets the setting's change reach stateFlow before the next line runs.
        val state = TrackedState(TrackingStore(SettingFlow(setting)), account, Dispatchers.Unconfined)
        assertEquals("first", state.stateFlow.value)

        // Changing the setting's flow alone must update the tracked value.
        setting.value = "second"
        assertEquals("second", state.stateFlow.value)
    }
}
