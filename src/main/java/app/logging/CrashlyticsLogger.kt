/*
 * Sends crash reports to Firebase Crashlytics and fetches the Crashlytics instance only when a
 * report is first made. On construction it starts collecting combinedState.flows in the given
 * scope and passes each emission to crashlyticsCollector(this), so collection lasts as long as
 * that scope does.
 */
package app.logging

import app.state2.CombinedState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.settings7.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CrashlyticsLogger(
    combinedState: CombinedState,
    scope: CoroutineScope,
) : CrashTracker {
    /**
     * Lazy, so FirebaseCrashlytics.getInstance() is not called until the first log method runs.
     */
    internal val crashlytics: Lazy<FirebaseCrashlytics> =
        lazy { FirebaseCrashlytics.getInstance() }

    init {
        CrashlyticsLogger::class.simpleName
        combinedState.flows.onEach(crashlyticsCollector(this)).launchIn(
            scope
        )
    }

    override fun logException(exception: Exception) {
        exception.localizedMessage
        crashlytics.value.recordException(exception)
    }

    override fun logLowMemory(lowMemory: Boolean) {
        // Writes only a fixed log line and records no exception.
        crashlytics.value.log("[stability] onLowMemory")
    }

    override fun logThrowable(throwable: CrashReportException) {
        throwable.localizedMessage
        crashlytics.value.recordException(throwable)
    }

    companion object {
        val logger = Logger(6, "CrashTracking", false)
    }
}
