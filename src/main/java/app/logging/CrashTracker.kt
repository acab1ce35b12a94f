package app.logging

/**
 * Where crash reports go: recorded exceptions, thrown errors and low-memory breadcrumbs.
 */
interface CrashTracker {
    fun logException(exception: Exception)

    fun logLowMemory(lowMemory: Boolean)

    fun logThrowable(throwable: CrashReportException)
}
