/*
 * Starts the app through ServedApp and waits until the settings view model reports that it is
 * ready. It then checks that ProfileSyncManager's state holds the tree decoded from the search
 * endpoint, with its two artists in order.
 */
package app.lookup

import app.bucket.flow.BucketFlow
import app.bucket.flow.SettingsViewModel
import app.model.Tree
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.ServedApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ProfileSyncManagerTest {
    /**
     * A new ServedApp for each test instance, closed in tearDown.
     */
    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun theStartUpCheckLoadsTheSearchEndpointsSettingsTreeAndTheAppGetsReady() = runBlocking {
        val koin = app.start()

        // Waits at most 10 seconds for the state to become true; a timeout fails the test.
        withTimeout(10_000) { (koin.get<BucketFlow>() as SettingsViewModel).state.first { it == true } }

        // The search endpoint's document (stubs/data/search.example), encrypted under the served key.
        val tree = (koin.get<ProfileSyncManager>().`_stateFlow$delegate`.value as StateFlow<*>).value as Tree
        assertEquals(listOf("Artist One", "Artist Two"), tree.artists.map { it.name })
    }
}
