package app.settings7

import android.util.Log

/** The debug [Logger] of [T], tagged with its class name. */
inline fun <reified T> logger(): Logger = Logger(Log.DEBUG, T::class.java.simpleName, false)

/** A log message built of the strings added with `+`. */
class LogMessage {
    val text = StringBuilder()

    operator fun String.unaryPlus() {
        text.append(this)
    }
}

/** Logs the message [build] puts together at debug level. */
fun Logger.log(build: LogMessage.() -> Unit) {
    d { LogMessage().apply(build).text.toString() }
}
