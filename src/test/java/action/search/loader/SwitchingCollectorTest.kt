/*
 * Pushes values through SwitchingCollector and records what reaches the downstream collector. The
 * integer selector picks the step: selector 9 parses search JSON into a Tree, selector 10 turns
 * that tree into a list of Node2 entries, one per remix, and other selectors filter or test
 * values.
 */
package action.search.loader

import app.content.id.RemixId
import app.model.DEFAULT_LINK_CONFIDENCE
import app.model.Node2
import app.model.Tree
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SwitchingCollectorTest {
    private fun collect(selector: Int, vararg values: Any?): List<Any?> = runBlocking {
        val out = mutableListOf<Any?>()
        // flowOf emits the values in order and collect returns once all have passed, so out holds
        // the collector's full output.
        flowOf(*values).collect(SwitchingCollector(FlowCollector { out += it }, selector))
        out
    }

    @Test
    fun searchTreeTextBecomesOneNodePerRemix() {
        val json = """{"entries":[{"remixName":"r1","name":"Dawn","artistNames":["Ann"],"genres":["ambient"],"extra":1}]}"""
        // The unknown "extra" field in the entry does not stop the parse.
        val tree = collect(9, json).single() as Tree
        val node = (collect(10, tree).single() as List<*>).single() as Node2

        assertEquals(RemixId("r1"), node.remixId)
        assertEquals(listOf("Dawn", "Ann", "ambient"), listOf(node.nameLink, node.artistLinks.single(), node.genreLinks.single()).map { it.to })
        // Names and artists are certain; the other links carry the default weight.
        assertEquals(listOf(1.0f, 1.0f, DEFAULT_LINK_CONFIDENCE), listOf(node.nameLink, node.artistLinks.single(), node.genreLinks.single()).map { it.confidence })
        assertNull(node.altNameLink)
    }

    @Test
    fun filtersDropWhatTheyRejectWhileChecksAlwaysEmit() {
        // Selector 8 drops blank and empty strings, selector 14 drops empty maps and selector 19
        // drops false.
        assertEquals(listOf("a"), collect(8, "a", " ", ""))
        assertEquals(listOf(mapOf(1 to 2)), collect(14, emptyMap<Int, Int>(), mapOf(1 to 2)))
        assertEquals(listOf(true), collect(19, false, true))
        // Selector 13 emits a Boolean for every list, true only when it is non-empty, instead of
        // dropping empty ones.
        assertEquals(listOf(false, true), collect(13, emptyList<Int>(), listOf(1)))
    }
}
