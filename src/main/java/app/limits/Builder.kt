package app.limits

/** The limit strategy `condition.ConnectivityMonitor` consults: whether a limit has been hit. */
interface Builder {
    fun isLimited(): Boolean
}
