/*
 * Checks that MainApplication's start, which Robolectric runs before the test, fills the static
 * holders and binds Koin. A token saved through one binding must be readable through another, and
 * the application's appState must be Koin's own holder.
 */
package telmeto.application

import account.UserProfileSyncer
import app.logging.CrashlyticsLogger
import appstate.AppHolder
import messaging.ScopeResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import proto.CrashTrackerHolder
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainApplicationTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun onCreateStartsKoinRunsTheStartupAndFillsTheHolders() {
        // Robolectric has already created this application and run its onCreate.
        val app = RuntimeEnvironment.getApplication() as MainApplication
        assertSame(app, AppHolder.application)
        assertSame(GlobalContext.get().get<CrashlyticsLogger>(), CrashTrackerHolder.crashTracker)

        val koin = GlobalContext.get()
        // The saved token must show up in the syncer's token flow, so both bindings reach the same
        // token state.
        koin.get<ScopeResolver>().saveToken("token-1")
        assertEquals("token-1", koin.get<UserProfileSyncer>().analytics.tokenFlow().value)
        assertSame(app.appState.value, koin.get<appstate.AppStateHolder>())
    }
}
