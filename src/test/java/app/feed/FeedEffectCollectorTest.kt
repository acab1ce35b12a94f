/*
 * Feeds FeedEffectCollector a finite flow of three visible-view lists. It checks which lists reach
 * the ItemSorter's onItemsChanged and which one ends up in the visible state.
 */
package app.feed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.mutableStateOf
import app.feed.render.ItemSorter
import app.feed.render.ViewId
import app.feed.render.ViewVisibleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import units.SortOrder

class FeedEffectCollectorTest {
    @Test
    fun reportsEachNewVisibleRangeOnce() = runBlocking {
        val heard = ArrayList<List<*>>()
        val listener = object : ItemSorter {
            override fun onItemSelected(item: SortOrder) {}
            override fun onItemsAdded(items: ArrayList<*>) {}
            override fun onItemsChanged(items: List<*>) { heard.add(items) }
        }
        // Each view's position and its id both come from the number, so views(1, 3) gives
        // positions 1 and 3 with ids v1 and v3.
        fun views(vararg at: Int) = at.map { ViewVisibleState(it, ViewId("v$it")) }
        val first = views(1, 2, 3)
        // Its first and last positions match those of first, 1 to 3, so the range is the same
        // despite the missing view 2.
        val sameRange = views(1, 3)
        val next = views(2, 3, 4)
        val visible = mutableStateOf<Any?>(null)
        val collector = FeedEffectCollector(
            flowOf(first, sameRange, next), LazyGridState(), listener,
            visible, mutableStateOf<Any?>(null), mutableStateOf<Any?>(null)
        )

        // Runs the collector in this test's coroutine context; the assertions follow once it has
        // drained flowOf's three lists.
        collector.invoke(CoroutineScope(coroutineContext))

        // sameRange is not reported because it repeats the range 1..3; next, spanning 2..4, is.
        assertEquals(listOf(first, next), heard)
        assertEquals(next, visible.value)
    }
}
