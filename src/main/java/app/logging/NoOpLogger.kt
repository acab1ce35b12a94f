/*
 * A CrashTracker that reports nothing: each method at most reads a message and returns, which
 * makes it a silent default.
 */
package app.logging

object NoOpLogger : CrashTracker {
    init {
        NoOpLogger::class.simpleName
    }

    override fun logException(exception: Exception) {
        exception.message
    }

    override fun logLowMemory(lowMemory: Boolean) {
        // No-op
    }

    override fun logThrowable(throwable: CrashReportException) {
        throwable.message
    }
}
