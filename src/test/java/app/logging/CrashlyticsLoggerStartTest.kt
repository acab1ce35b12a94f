/*
 * Starts the whole application and checks that the crash tracker placed in CrashTrackerHolder is
 * the CrashlyticsLogger bound in Koin. It then logs an exception through that tracker. The session
 * files must then hold an event file with the message and a state line with both flags off.
 */
package app.logging

import java.io.File
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import proto.CrashTrackerHolder
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CrashlyticsLoggerStartTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun anExceptionTheAppsCrashTrackerLogsIsRecorded() {
        val tracker = CrashTrackerHolder.crashTracker
        assertSame(GlobalContext.get().get<CrashlyticsLogger>(), tracker)

        // The tracker is nullable in the holder; the assertSame above has already shown it is the
        // bound logger.
        tracker!!.logException(IllegalStateException("recorded by the crash tracker"))

        // Crashlytics writes a non-fatal as an event file of the open session.
        val sessions = File(RuntimeEnvironment.getApplication().filesDir, ".crashlytics.v3")
        // The event file may appear after logException returns, so the test checks every 50 ms for
        // up to 10 seconds before asserting.
        val deadline = System.currentTimeMillis() + 10_000
        // Walks the whole session directory for files whose name starts with "event".
        fun events() = sessions.walk().filter { it.isFile && it.name.startsWith("event") }.toList()
        while (events().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(events().any { "recorded by the crash tracker" in it.readText() })
        // The combined state reached the crash log: reporting is off until the account turns it on.
        assertTrue(sessions.walk().any { it.isFile && "[state] reportUsageStats=false signedIn=false" in it.readText(Charsets.ISO_8859_1) })
    }
}
