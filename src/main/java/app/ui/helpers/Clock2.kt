package app.ui.helpers

/** The shared wall clock that app.timer.ApiClient, Pairing and AppInfo read. */
object Clock2 {
    /** Milliseconds since the epoch, read anew on each call. */
    @JvmStatic
    fun currentTimestamp(): Long = System.currentTimeMillis()
}
