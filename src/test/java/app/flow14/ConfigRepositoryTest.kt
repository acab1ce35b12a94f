/*
 * Checks ConfigRepository, which is built from an AccountManager, a scope and a Clock2 gate.
 * initialize installs the remote config defaults and signals collectors of getFlow. Calling
 * initialize on the main thread throws IllegalStateException. Calling markReady on the gate later,
 * without initialize, also starts an activation that signals.
 */
package app.flow14

import androidx.test.core.app.ApplicationProvider
import app.pkginfo.AccountManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screen.Clock2

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    /**
     * All tests share this scope, which runs on Default with a SupervisorJob; tearDown cancels it
     * after every test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val accounts = AccountManager(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun initializeInstallsEveryParamDefaultAndSignalsSubscribers() = runBlocking {
        val repository = ConfigRepository(accounts, scope, Clock2())
        // UNDISPATCHED runs the async up to its first suspension at once, so it is already waiting
        // on getFlow before the signal is sent.
        val signal = async(start = CoroutineStart.UNDISPATCHED) { repository.getFlow().first() }

        // initialize runs on Default because calling it on the Robolectric main thread throws, as
        // the next test shows.
        withContext(Dispatchers.Default) { repository.initialize() }

        assertEquals(Unit, withTimeout(5_000) { signal.await() })
        // After initialize, the installed default for image_host_name can be read through the
        // FirebaseRemoteConfig singleton.
        val config = FirebaseRemoteConfig.getInstance()
        assertEquals("imgix", config.getValue("image_host_name").asString())
    }

    @Test
    fun initializeRefusesTheMainThread() {
        val repository = ConfigRepository(accounts, scope, Clock2())
        // runBlocking keeps the call on the main thread. runCatching captures the error so its
        // type can be checked.
        val error = runCatching { runBlocking { repository.initialize() } }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
    }

    @Test
    fun aGateOpenedLaterStartsActivationThatSignalsTheChange() = runBlocking {
        val gate = Clock2()
        val repository = ConfigRepository(accounts, scope, gate)
        val signal = async(start = CoroutineStart.UNDISPATCHED) { repository.getFlow().first() }

        // Only the gate is opened here; initialize is never called.
        gate.markReady()

        assertEquals(Unit, withTimeout(5_000) { signal.await() })
    }
}
