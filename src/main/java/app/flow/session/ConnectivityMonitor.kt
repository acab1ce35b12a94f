package app.flow.session

/**
 * Tells whether the device currently has a usable network connection.
 * Implemented by [NetworkStateMonitor].
 */
interface ConnectivityMonitor {
    val isConnected: Boolean
}
