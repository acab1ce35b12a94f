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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ProfileSyncManagerTest {
    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun theStartUpCheckLoadsTheSearchEndpointsSettingsTreeAndTheAppGetsReady() = runBlocking {
        val tree = Tree(artists = listOf(Tree.Named("Artist One", listOf("one"))))
        // The search endpoint's document (https://search.example), encrypted as the endpoints are.
        File(app.data, "search.example").mkdirs()
        File(app.data, "search.example/index.json").writeBytes(app.encrypted(Tree.json.encodeToString(Tree.serializer(), tree).toByteArray()))
        val koin = app.start()

        withTimeout(10_000) { (koin.get<BucketFlow>() as SettingsViewModel).state.first { it == true } }

        assertEquals(tree, (koin.get<ProfileSyncManager>().`_stateFlow$delegate`.value as StateFlow<*>).value)
    }
}
