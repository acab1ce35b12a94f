/*
 * Checks how NetworkStatePoller maps the active network's capabilities to a NetworkState. pollOnce
 * sets up Robolectric's shadow ConnectivityManager to report chosen capabilities for the active
 * network and points a NetworkStateMonitor at that network. It then runs the poll for 100 ms of
 * virtual time and returns monitor.status. INTERNET with VALIDATED gives Connected, INTERNET alone
 * gives ConnectionNoInternet, and no capabilities gives Disconnected.
 */
package app.flow.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.account.AccountSource
import app.scope.AppScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkStatePollerTest {

    /**
     * This account source reports not visible, both as a value and as a flow.
     */
    private val hidden = object : AccountSource {
        override val visible = false
        override val isVisible: StateFlow<Boolean> = MutableStateFlow(false)
    }

    private fun pollOnce(vararg capabilities: Int): NetworkState {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork
        // The capabilities object starts with nothing set; each vararg value is then added to it.
        val caps = ShadowNetworkCapabilities.newInstance()
        capabilities.forEach { shadowOf(caps).addCapability(it) }
        shadowOf(manager).setNetworkCapabilities(network, caps)
        // StandardTestDispatcher runs nothing until runCurrent or advanceTimeBy, so the poll
        // starts only at runCurrent.
        val scope = TestScope(StandardTestDispatcher())
        val monitor = NetworkStateMonitor(manager, hidden, AppScopes(CoroutineScope(Job())))
        // The network is set before the poll is launched, so the first poll already sees it.
        monitor.activeNetwork.value = network
        val job = scope.launch { NetworkStatePoller(monitor).poll(this) }
        scope.runCurrent()
        // The poll is given 100 ms of virtual time; no real time passes.
        scope.advanceTimeBy(100)
        // Cancelling the job stops polling. status keeps the last value written, and that value is
        // what gets returned.
        job.cancel()
        return monitor.status.value
    }

    @Test
    fun validatedInternetIsConnected() {
        assertEquals(
            NetworkState.Connected,
            pollOnce(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED),
        )
    }

    @Test
    fun unvalidatedInternetIsConnectionNoInternet() {
        assertEquals(NetworkState.ConnectionNoInternet, pollOnce(NetworkCapabilities.NET_CAPABILITY_INTERNET))
    }

    @Test
    fun noInternetCapabilityIsDisconnected() {
        assertEquals(NetworkState.Disconnected, pollOnce())
    }
}
