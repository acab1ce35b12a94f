/*
 * Publishes restore-purchase errors through a state flow and logs each one to the crash tracker.
 * The flow starts at ErrorDefaults.value, and reportError replaces it before logging a
 * RuntimeException built from the same code and description.
 */
package purchases

import proto.CrashTrackerHolder
import app.logging.CrashTracker
import app.logging.NoOpLogger
import kotlinx.coroutines.flow.MutableStateFlow

class RestorePurchasesReporter {
    val errorFlow: MutableStateFlow<RestoreError?> = MutableStateFlow(ErrorDefaults.value)

    fun reportError(code: Int?, description: String) {
        val error = RestorePurchasesError(code, description)
        // The flow holds only the latest error, so an earlier one is overwritten.
        errorFlow.value = error
        getCrashTracker().logException(
            RuntimeException("RevenueCat restore purchases error: $description, code: $code"),
        )
    }

    companion object {
        // Falls back to the no-op tracker when none has been installed yet
        @JvmStatic
        fun getCrashTracker(): CrashTracker {
            if (CrashTrackerHolder.crashTracker == null) {
                val fallback = NoOpLogger
                NoOpLogger::class.simpleName
                CrashTrackerHolder.crashTracker = fallback
            }
            // The assertion holds because the branch above stores a tracker whenever the holder
            // was null.
            return CrashTrackerHolder.crashTracker!!
        }
    }
}
