/*
 * Checks that PagingController takes its page size from the settings' batch size and that its flow
 * emits the pages its state has loaded.
 */
package app.paging

import app.settings5.SettingsSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PagingControllerTest {

    @Test
    fun pagesByTheBatchSizeSettingAndItsFlowEmitsTheLoadedPages() = runBlocking {
        // A dynamic proxy answers getBatchSize with 2 and every other method with null.
        val settings = Proxy.newProxyInstance(
            SettingsSource::class.java.classLoader, arrayOf(SettingsSource::class.java)
        ) { _, method, _ -> if (method.name == "getBatchSize") 2 else null } as SettingsSource
        val controller = PagingController(settings)
        controller.state.handles = listOf("a", "b", "c")
        // With a batch of 2 and three handles, two loads give the pages [a, b] and [c].
        repeat(2) { controller.state.loadNextPage() }

        val pages = controller.flow.first() as List<*>
        assertEquals(listOf(listOf("a", "b"), listOf("c")), pages.map { (it as ConfigValueSource).items })
    }
}
