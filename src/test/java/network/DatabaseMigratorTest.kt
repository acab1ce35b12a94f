/*
 * Drives DatabaseMigrator over a scripted remote that answers each load with its next result. The
 * tests cover the migrator's cache. A load with the second flag set reads only the cache. A forced
 * load stores its success, and a forced failure clears the cache. A plain load returns both the
 * cached content and a fresh reload.
 */
package network

import app.network.model.NetworkArtist
import app.network.model.NetworkContent
import app.network.model.NetworkMedia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DatabaseMigratorTest {
    /**
     * Success holding one artist, "a~name", whose media value is 1.
     */
    private fun content(name: String) = Success(NetworkContent(artists = listOf(NetworkArtist("a~$name", name, NetworkMedia(1)))))

    /** A remote source answering each load with the next of [results]. */
    private class Remote(vararg results: NetworkResult) : DatabaseHelper {
        // Each load takes the next result when load is called, not when the flow is collected; a
        // load beyond the script throws IndexOutOfBoundsException.
        private val pending = results.toMutableList()
        override fun load(forceRefresh: Boolean, defaultConfig: Boolean): Flow<*> = flowOf(pending.removeAt(0))
    }

    @Test
    fun refreshCachesTheLoadedContentForCachedOnlyRequests() = runBlocking {
        val migrator = DatabaseMigrator(Remote(content("one"), Error("offline")))
        // Cache-only load with nothing cached; it makes no remote call, so the next load still
        // gets "one".
        assertEquals(listOf(Error("No cached content")), migrator.load(false, true).toList())
        // A forced load returns the remote result and stores it.
        assertEquals(listOf(content("one")), migrator.load(true, false).toList())
        // A forced reload drops the cache first, so a failed one leaves nothing cached.
        assertEquals(listOf(Error("offline")), migrator.load(true, false).toList())
        assertEquals(listOf(Error("No cached content")), migrator.load(false, true).toList())
    }

    @Test
    fun plainLoadServesTheCachedContentBesideTheReload() = runBlocking {
        // Script: "one", then "two".
        val migrator = DatabaseMigrator(Remote(content("one"), content("two")))
        migrator.load(true, false).toList()
        // Compared as a set, since only which values arrive is fixed, not their order.
        assertEquals(setOf(content("one"), content("two")), migrator.load(false, false).toList().toSet())
        // The reload in the previous step replaced the cache, so a cache-only load now gives
        // "two".
        assertEquals(listOf(content("two")), migrator.load(false, true).toList())
    }
}
