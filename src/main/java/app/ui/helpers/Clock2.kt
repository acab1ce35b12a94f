package app.ui.helpers

/** The shared wall clock that app.timer.ApiClient, Pairing and AppInfo read. */
object Clock2 : app.time.TimeSource {
    /** Milliseconds since the epoch, read anew on each call. */
    @JvmStatic
    fun currentTimestamp(): Long = System.currentTimeMillis()
}
