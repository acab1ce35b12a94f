/*
 * Repeatedly reads the capabilities of the monitor's current activeNetwork and writes the derived
 * state into the monitor's status. It pauses pollInterval (500 ms) between rounds and stops once
 * the given scope is cancelled.
 */
package app.flow.session

import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class NetworkStatePoller(private val monitor: NetworkStateMonitor) {
    suspend fun poll(scope: CoroutineScope) {
        while (scope.isActive) {
            val network = monitor.activeNetwork.value
            val capabilities = monitor.connectivityManager.getNetworkCapabilities(network)
            // A network only counts as connected once the system has validated its internet access.
            val state = if (capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ) {
                // Internet plus validated gives Connected. Internet without validation gives
                // ConnectionNoInternet. No capabilities, or no internet capability, gives
                // Disconnected.
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    NetworkState.Connected
                } else {
                    NetworkState.ConnectionNoInternet
                }
            } else {
                NetworkState.Disconnected
            }
            // Writes only on change. A MutableStateFlow would not re-emit an equal value anyway.
            if (monitor.status.value != state) {
                monitor.status.value = state
            }
            val interval = NetworkStateMonitor.pollInterval
            delay(interval)
        }
    }
}
