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

/**
 * Logs an info message; [message] is only built when the logger lets info messages through.
 */
inline fun Logger.i(message: () -> String) {
    if (verbose || Log.INFO >= priority) log(Log.INFO, message())
}

/**
 * Logs an error message; [message] is only built when the logger lets errors through.
 */
inline fun Logger.e(message: () -> String) {
    if (verbose || Log.ERROR >= priority) log(Log.ERROR, message())
}
