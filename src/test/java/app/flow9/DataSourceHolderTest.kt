/*
 * Checks that DataSourceHolder's flow filters the provider's remix list down to the ids in the
 * repository's pending flow. The repository is a dynamic proxy that answers getPendingFlow and
 * throws for any other method, so the test would fail if the holder called anything else on it.
 * Each change to the id flow leads to a new emission, which the test waits for with first and a
 * matching predicate.
 */
package app.flow9

import app.accountsync.Repository
import app.content.id.RemixId
import app.feed.mapping.StreamSource
import app.wallpaper6.WallpaperFlowProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import app.wallpaper6.remix

class DataSourceHolderTest {
    @Test
    fun keepsTheRemixesWhoseIdsTheRepositoryHolds() = runBlocking {
        // It is typed Any? because the proxy returns it through the untyped reflection handler.
        val ids = MutableStateFlow<Any?>(listOf(RemixId("r3"), RemixId("r1")))
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Repository::class.java)) { _, method, _ ->
            if (method.name == "getPendingFlow") ids else throw UnsupportedOperationException(method.name)
        } as Repository
        val remixes = listOf(remix("r1"), remix("r2"), remix("r3"))
        val source = object : StreamSource {
            override fun contentFlow(): Flow<*> = MutableStateFlow(remixes)
            override fun errorFlow(): Flow<*> = MutableStateFlow(null)
            override fun eventFlow(): Flow<*> = MutableStateFlow(emptyList<Any>())
            override fun loadingFlow(): Flow<*> = MutableStateFlow(null)
            override fun uiState(): StateFlow<*> = MutableStateFlow(emptyList<Any>())
        }
        // The scope's own Job is cancelled at the end to stop the holder's collectors.
        val scope = CoroutineScope(Job())
        val holder = DataSourceHolder(repository, WallpaperFlowProvider(source, scope), scope)
        // The remixes' order stays; an empty id list gives an empty list, no match and no ids null.
        assertEquals(listOf(remix("r1"), remix("r3")), holder.flow.first { it != null })
        ids.value = emptyList<RemixId>()
        assertEquals(emptyList<Any>(), holder.flow.first { it is List<*> && it.isEmpty() })
        // r9 matches none of r1, r2 or r3.
        ids.value = listOf(RemixId("r9"))
        assertEquals(null, holder.flow.first { it == null })
        scope.cancel()
    }
}
