/*
 * Checks that a reported restore-purchases error is published on the reporter's error flow and
 * also passed to the installed crash tracker as a logged exception.
 */
package purchases

import app.logging.CrashReportException
import app.logging.CrashTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import proto.CrashTrackerHolder

class RestorePurchasesReporterTest {
    /**
     * Runs after every test, even a failing one, and clears the process-wide tracker so the
     * recording tracker cannot receive logs from later tests.
     */
    @After
    fun clearTracker() {
        CrashTrackerHolder.crashTracker = null
    }

    @Test
    fun reportedErrorIsPublishedAndLoggedAsNonFatal() {
        val logged = mutableListOf<Exception>()
        // The recording tracker goes into the global holder before the reporter is built. Only
        // logException calls are kept, which is why the last assertion can use single().
        CrashTrackerHolder.crashTracker = object : CrashTracker {
            override fun logException(exception: Exception) { logged += exception }
            override fun logLowMemory(lowMemory: Boolean) {}
            override fun logThrowable(throwable: CrashReportException) {}
        }
        val reporter = RestorePurchasesReporter()
        // The flow holds null until an error is reported.
        assertNull(reporter.errorFlow.value)

        reporter.reportError(7, "store unavailable")

        assertEquals(RestorePurchasesError(7, "store unavailable"), reporter.errorFlow.value)
        assertEquals("RevenueCat restore purchases error: store unavailable, code: 7", logged.single().message)
    }
}
