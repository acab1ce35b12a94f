/*
 * Checks how SyncOwner reacts to licence events from its Client. The first event after
 * construction is ignored. Each of the first three LicenseInfo(536178) events calls refresh on the
 * licence source. After those three, LicenseInfo(-1) leads to updateLicense with
 * LicenseInfo(32423) and no further refresh. LicenseInfo(711231) neither refreshes nor schedules
 * cleanup. Constructing the owner outside the default process throws IllegalArgumentException.
 */
package app.flow13

import app.di.LazyContextHolder
import app.gateway.Gateway
import app.license.LicenseInfo
import app.license.LicenseStateSource
import app.provider.LazyProvider
import app.rewardad.process.ProcessInfo
import app.settings8.PlayerSnapshot
import app.timer.ApiClient
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.Client

@RunWith(RobolectricTestRunner::class)
class SyncOwnerTest {
    /**
     * This shared flow has no replay or buffer, so each emit hands its value directly to the
     * owner's collector, if one is subscribed.
     */
    private val states = MutableSharedFlow<LicenseInfo>()
    /**
     * refreshes and published record calls on the fake licence source, for the assertions.
     */
    private var refreshes = 0
    private var published: LicenseInfo? = null

    /**
     * licenseFlow returns a new null state flow on every call. refresh only counts, and
     * updateLicense keeps the last info it was given.
     */
    private val source = object : LicenseStateSource {
        override fun licenseFlow(): StateFlow<*> = MutableStateFlow(null)
        override fun refresh() { refreshes++ }
        override fun updateLicense(info: LicenseInfo) { published = info }
    }

    private val client = object : Client {
        override val events = states
        // The licences provider returns the same source every time, so all calls land on the
        // counters above.
        override fun getLicenses() = object : LazyProvider { override fun get() = source }
        override fun lastCheckMillis() = 0L
    }

    private fun owner(defaultProcess: Boolean) = SyncOwner(
        client,
        Gateway(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerSnapshot::class.java)) { _, _, _ -> null } as PlayerSnapshot),
        ApiClient(LazyContextHolder(RuntimeEnvironment.getApplication())),
        Dispatchers.Unconfined,
        object : ProcessInfo {
            override fun getProcessName() = "app"
            override fun getProcessNameSuffix(): String? = if (defaultProcess) null else "remote"
            override fun isDefaultProcess() = defaultProcess
        },
    )

    @Test
    fun failedChecksAreRefreshedThreeTimesThenReportedUnlicensed() = runBlocking {
        // The owner itself is not used. Constructing it is what starts its subscription to the
        // events.
        owner(defaultProcess = true)

        // The first state after construction is swallowed.
        states.emit(LicenseInfo(-1))
        assertEquals(0, refreshes)
        // Three identical events give three refreshes and nothing published.
        repeat(3) { states.emit(LicenseInfo(536178)) }
        assertEquals(3, refreshes)
        assertNull(published)

        // After three refreshes, -1 leads to a publish rather than another refresh.
        states.emit(LicenseInfo(-1))
        assertEquals(3, refreshes)
        assertEquals(LicenseInfo(32423), published)
    }

    @Test
    fun otherStatesAndOtherProcesses() {
        val owner = owner(defaultProcess = true)
        runBlocking { repeat(3) { states.emit(LicenseInfo(711231)) } }
        assertEquals(0, refreshes)
        assertEquals(false, owner.cleanupScheduled)

        // The constructor rejects a process that is not the default one.
        assertThrows(IllegalArgumentException::class.java) { owner(defaultProcess = false) }
    }
}
