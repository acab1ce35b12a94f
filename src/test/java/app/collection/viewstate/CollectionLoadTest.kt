package app.collection.viewstate

import app.artist3.ArtistStore
import app.collection.CollectionRepository
import app.content.id.CollectionId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.ServedApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CollectionLoadTest {
    private val app = ServedApp()

    @After
    fun tearDown() = app.close()

    /** Once the served content is loaded, a collection whose category is not listed has no state (the screen stays empty) instead of failing. */
    @Test
    fun anUnlistedCollectionHasNoState() = runBlocking {
        val koin = app.start()
        withTimeout(10_000) { koin.get<CollectionRepository>().observeCollection(CollectionId("c~artistone~night")).first { it != null } }

        assertNull(koin.get<ArtistStore>().collectionState(CollectionId("c~day")).first())
    }
}
