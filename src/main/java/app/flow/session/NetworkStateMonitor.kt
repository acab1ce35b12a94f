/*
 * Tracks the device's default network and a connection status, and exposes that status both as
 * ConnectivityMonitor.isConnected and as a readiness flow. Registering itself as the
 * default-network callback lets onAvailable and onLost keep activeNetwork current. Each change of
 * that network or of scopeKey's visibility cancels the previous polling job and starts a new
 * NetworkStatePoller only while visible with a network. The poller then rewrites status, which
 * until then holds a one-shot guess made at construction.
 */
package app.flow.session

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.flow.collectIn
import app.settings7.Logger
import app.scope.AppScopes
import app.account.AccountSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.flow8.ReadinessSource
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class NetworkStateMonitor(
    val connectivityManager: ConnectivityManager,
    private val scopeKey: AccountSource,
    val scopes: AppScopes,
) : ConnectivityManager.NetworkCallback(), ConnectivityMonitor, ReadinessSource {

    val activeNetwork = MutableStateFlow<Network?>(null)
    val status = MutableStateFlow(
        try {
            // Reads the active network's capabilities once. Null capabilities give Disconnected,
            // Wi-Fi or cellular transport gives Connected, and any other transport gives
            // Disconnected. Unlike the poller, this check ignores validation.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities == null) {
                NetworkState.Disconnected
            } else if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                NetworkState.Disconnected
            } else {
                NetworkState.Connected
            }
        } catch (e: SecurityException) {
            // Without the network state permission the state cannot be determined.
            NetworkState.Unknown
        }
    )
    /**
     * The running poller, or null while not visible or without a network. Only the collector below
     * replaces it.
     */
    var pollJob: Job? = null

    init {
        val visibleNetwork = combine(scopeKey.isVisible, activeNetwork) { visible, network -> visible to network }
        connectivityManager.registerDefaultNetworkCallback(this)
        // Poll the network state only while visible and a network is available.
        visibleNetwork.collectIn(scopes.scope) { (visible, network) ->
            pollJob?.cancel()
            // The cancel above comes first so a stale poller stops at its next isActive check or
            // delay. That way only the newest job launched here keeps polling.
            pollJob = if (visible && network != null) {
                scopes.scope.launch { NetworkStatePoller(this@NetworkStateMonitor).poll(this) }
            } else {
                null
            }
        }
    }

    /**
     * Reads the current status synchronously, so the value can lag behind the network by up to one
     * poll interval.
     */
    override val isConnected: Boolean
        get() = status.value.isConnected

    override fun onAvailable(network: Network) {
        activeNetwork.value = network
    }

    /**
     * Clears the network whichever network was lost. Clearing it makes the collector cancel
     * polling without starting a new poller.
     */
    override fun onLost(network: Network) {
        activeNetwork.value = null
    }

    companion object {
        private const val POLL_INTERVAL_SECONDS = 0.5
        /**
         * 0.5 seconds converts to a 500 ms pause between polls.
         */
        val pollInterval: Duration = POLL_INTERVAL_SECONDS.toDuration(DurationUnit.SECONDS)
        val logger = Logger(6, "[NetworkStateAndroid]", false)
    }

    /** Ready once a connection with internet access is available (the artist screen's prefetches wait for it). */
    override fun readyState(): Flow<Boolean> = status.map { it.isConnected }
}
