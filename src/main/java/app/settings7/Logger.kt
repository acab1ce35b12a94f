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

    /** Logs [message] at debug level; the text is built only when that level is let through. */
    fun d(message: () -> String) {
        if (verbose || Log.DEBUG >= priority) log(Log.DEBUG, message())
    }

    /** Logs [message] at error level. */
    fun fail(message: String) {
        log(Log.ERROR, message)
    }

    /** Logs [message] at verbose level, let through only when [verbose] is set or the priority allows it. */
    fun verbose(message: String) {
        log(Log.VERBOSE, message)
    }

    /** Logs [message] at info level; the text is built only when that level is let through. */
    fun i(message: () -> String) {
        if (verbose || Log.INFO >= priority) log(Log.INFO, message())
    }

    /** Logs [message] at info level. */
    fun i(message: String) {
        i { message }
    }
}
