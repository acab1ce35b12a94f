/*
 * Routes Koin log messages to Android Logcat under one fixed tag, choosing the Logcat priority
 * from the Koin level.
 */
package branoro

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

internal class AndroidKoinLogger : Logger() {

    private val tag = "[Koin]"

    override fun display(
        level: Level,
        msg: String,
    ) {
        // Any other level falls to the else branch and is logged as an error.
        when (level) {
            Level.DEBUG -> Log.d(tag, msg)
            Level.INFO -> Log.i(tag, msg)
            Level.WARNING -> Log.w(tag, msg)
            Level.ERROR -> Log.e(tag, msg)
            else -> Log.e(tag, msg)
        }
    }
}
