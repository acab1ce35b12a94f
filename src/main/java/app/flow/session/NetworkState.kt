package app.flow.session

/** State of the device's network as seen by [NetworkStateMonitor] and [NetworkStatePoller]. */
enum class NetworkState {
    /** A network with validated internet access. */
    Connected,

    /** A network is up but its internet access is not validated. */
    ConnectionNoInternet,

    /** No network, or one without internet capability. */
    Disconnected,

    /** The state can't be read (no network state permission). */
    Unknown;

    val isConnected: Boolean
        get() = this == Connected
}
