package app.settings7

import android.util.Log

/**
 * A tagged logger for one class: messages at [priority] (an android.util.Log level, 6 = ERROR)
 * or above go to the system log under [tag]; [verbose] lets lower levels through as well.
 */
class Logger(val priority: Int, val tag: String, val verbose: Boolean) {

    fun log(level: Int, message: String) {
        if (verbose || level >= priority) Log.println(level, tag, message)
    }
}
