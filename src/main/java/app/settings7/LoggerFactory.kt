package app.settings7

import android.util.Log

/**
 * A logger for [tag] at the usual level: errors go out, lower levels only once made verbose.
 */
fun Logger(tag: String): Logger = Logger(Log.ERROR, tag, false)

/**
 * Logs a debug message; [message] is only built when the logger lets debug messages through.
 */
inline fun Logger.d(message: () -> String) {
    if (verbose || Log.DEBUG >= priority) log(Log.DEBUG, message())
}

/**
 * Logs a debug message when the logger lets debug messages through.
 */
fun Logger.d(message: String) {
    if (verbose || Log.DEBUG >= priority) log(Log.DEBUG, message)
}
