/*
 * Starts the app under Robolectric and loads a collection id through the bound Repository. It then
 * checks that the id's key is written under "keys" in the device_info shared preferences.
 */
package startup

import android.content.Context
import app.accountsync.Repository
import app.content.id.CollectionId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AccountRepositoryStartTest {
    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theStartsAccountRepositoryKeepsAnAddedIdInTheDevicesStore() {
        val repository = GlobalContext.get().get<Repository>()

        // load must return true for the id c1 with its flag set to true.
        assertTrue(runBlocking { repository.load(CollectionId("c1"), true) })

        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("device_info", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 5_000
        // The preference write may happen after load returns. The test therefore polls every 20 ms
        // for up to 5 seconds; on timeout, the assert below fails against null.
        while (stored.getString("keys", null) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(CollectionId("c1").toKey(), stored.getString("keys", null))
    }
}
