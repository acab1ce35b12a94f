package logs

import android.util.Log

/** Forwards plain messages to the system log. */
object LogUtils {
    /** Writes [message] to the system log at debug level, tagged with this class's name. */
    @JvmStatic
    fun logMessage(message: String) {
        Log.d(LogUtils::class.java.simpleName, message)
    }
}
