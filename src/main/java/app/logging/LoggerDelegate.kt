/*
 * Forwards every CrashTracker call to the tracker stored in CrashTrackerHolder, using NoOpLogger
 * when none has been set.
 */
package app.logging

import proto.CrashTrackerHolder

object LoggerDelegate : CrashTracker {
    /**
     * The getter runs on each call, so a tracker stored later is picked up, and the NoOpLogger
     * fallback is written back into the holder.
     */
    private val delegate: CrashTracker
        get() = CrashTrackerHolder.crashTracker ?: NoOpLogger.also { CrashTrackerHolder.crashTracker = it }

    override fun logException(exception: Exception) = delegate.logException(exception)

    override fun logLowMemory(lowMemory: Boolean) = delegate.logLowMemory(lowMemory)

    override fun logThrowable(throwable: CrashReportException) = delegate.logThrowable(throwable)
}
