/*
 * Checks which crash tracker KoinStartup installs in CrashTrackerHolder. Each test builds its own
 * Koin graph containing KoinStartup, a UserSyncManager that gets the alternate tracker and the
 * StartupSettings flag, and a ScopeResolver that ignores tokens. With the flag false, initialize()
 * installs NoOpLogger; with the flag true, it installs the alternate. Passing LoggerDelegate as
 * the alternate makes initialize() throw IllegalArgumentException and leaves the holder null.
 */
package startup

import app.init.ModuleInitializers
import app.logging.CrashReportException
import app.logging.CrashTracker
import app.logging.LoggerDelegate
import app.logging.NoOpLogger
import app.pkginfo.AccountManager
import app.property.ConfigPropertyInitializer
import app.remoteconfig2.RemoteConfigManager
import app.usersync.StartupSettings
import app.usersync.UserSyncManager
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import messaging.ScopeResolver
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import proto.CrashTrackerHolder
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
class KoinStartupTest {
    /**
     * A tracker that ignores every call; the asserts tell it apart from the others by identity.
     */
    private val otherTracker = object : CrashTracker {
        override fun logException(exception: Exception) = Unit
        override fun logLowMemory(lowMemory: Boolean) = Unit
        override fun logThrowable(throwable: CrashReportException) = Unit
    }

    private fun startup(alternate: CrashTracker, useAlternate: Boolean): KoinStartup {
        // Stops any Koin started before, because startKoin fails when a global context already
        // exists. This is what lets one test start the graph twice.
        stopKoin()
        val app = RuntimeEnvironment.getApplication()
        // FirebaseRemoteConfig.getInstance() in the module needs the default FirebaseApp to be
        // initialized first.
        FirebaseApp.initializeApp(app)
        // The flag is set before the graph is built, and UserSyncManager receives this same
        // settings object.
        val settings = StartupSettings().apply { useAlternateCrashTracker().value = useAlternate }
        startKoin {
            androidContext(app)
            modules(
                module {
                    single { KoinStartup() }
                    single {
                        UserSyncManager(
                            AccountManager(app), settings, NoOpLogger, alternate,
                            ModuleInitializers(arrayListOf(ConfigPropertyInitializer())),
                            RemoteConfigManager(FirebaseRemoteConfig.getInstance()), CoroutineScope(Dispatchers.Unconfined),
                        )
                    }
                    // saveToken does nothing, so no token is passed on during startup.
                    single<ScopeResolver> { object : ScopeResolver { override fun saveToken(token: String) = Unit } }
                },
            )
        }
        // Returns the graph's single KoinStartup.
        return GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theSettingsFlagPicksTheTrackerThatIsInstalled() {
        // Each startup call restarts Koin, so the second initialize() runs on a fresh graph with
        // the flag set to true.
        startup(otherTracker, useAlternate = false).initialize()
        assertSame(NoOpLogger, CrashTrackerHolder.crashTracker)

        startup(otherTracker, useAlternate = true).initialize()
        assertSame(otherTracker, CrashTrackerHolder.crashTracker)
    }

    @Test
    fun theArbitratingDelegateIsNeverInstalled() {
        val startup = startup(LoggerDelegate, useAlternate = true)
        assertThrows(IllegalArgumentException::class.java) { startup.initialize() }
        // The holder is still null after the throw; comparing against null with assertSame works
        // like assertNull.
        assertSame(null, CrashTrackerHolder.crashTracker)
    }
}
