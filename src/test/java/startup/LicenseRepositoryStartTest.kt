/*
 * Checks the app's bound LicenseRepositoryImpl after MainActivity has started. One test reads
 * license states by id type: a RemixId gives Inactive, while a CategoryId or DesignId makes
 * observeLicense throw at once. The other test submits a LicenseInfo to ConfigResultSink, waits
 * for the repository's state flow to reach Active, then calls the debug receiver, which sets the
 * state to Inactive.
 */
package startup

import android.content.Intent
import action.licensing.LicenseStateDebugReceiver
import app.billing.sku.LoaderConfig
import app.content.id.CategoryId
import app.content.id.DesignId
import app.content.id.RemixId
import app.license.ConfigResultSink
import app.license.LicenseInfo
import app.license2.LicenseRepository
import app.license2.LicenseRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import licensing.LicenseStateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LicenseRepositoryStartTest {
    @After
    fun tearDown() {
        stopApp()
    }

    /** The bound repository, with the main window started (its feed's wallpapers are measured from the window). */
    private fun repository(): LicenseRepositoryImpl {
        // The activity is taken to resumed and left running for the rest of the test.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return GlobalContext.get().get<LicenseRepository>() as LicenseRepositoryImpl
    }

    @Test
    fun overTheUnpaidBillingAContentIdIsLockedAndCollectionOrDesignIdsFail() {
        val repository = repository()
        // The returned value is not used; the call only makes Koin resolve LoaderConfig before the
        // checks.
        GlobalContext.get().get<LoaderConfig>()

        assertEquals(LicenseStateType.Inactive, runBlocking { repository.observeLicense(RemixId("r1")).first() })
        // These throw on the call itself, before any flow is collected, so no runBlocking is
        // needed.
        assertThrows(IllegalArgumentException::class.java) { repository.observeLicense(CategoryId("c1")) }
        assertThrows(IllegalArgumentException::class.java) { repository.observeLicense(DesignId("d1")) }
    }

    @Test
    fun theLicenceWorkedOutReachesTheRepositoryAndTheDebugReceiverReplacesIt() {
        val repository = repository()

        GlobalContext.get().get<ConfigResultSink>().submit(LicenseInfo(711231))
        // first skips earlier states until Active arrives; withTimeout fails the test after 5
        // seconds.
        runBlocking { withTimeout(5_000) { repository.getLicenseStateFlow().first { it == LicenseStateType.Active } } }

        // The receiver is built and called directly with the app as context; no broadcast is sent.
        LicenseStateDebugReceiver().onReceive(
            RuntimeEnvironment.getApplication(),
            Intent().putExtra("debug_license_state", 32423),
        )
        // The state is read as the flow's current value with no wait, so the update must be
        // visible as soon as onReceive returns.
        assertEquals(LicenseStateType.Inactive, repository.getLicenseStateFlow().value)
    }
}
