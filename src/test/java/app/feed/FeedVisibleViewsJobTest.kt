/*
 * Lays out a real lazy grid in a Robolectric activity, then runs FeedLoadJob and FeedRefreshJob
 * once against its scroll state. It checks what each job reports to an ItemSorter. Items are 100
 * dp tall in a 150 dp viewport, so two of them are visible. The load job expands visible rows into
 * their views numbered from 1, while the refresh job reports visible items by their 0-based grid
 * index.
 */
package app.feed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.render.ItemSorter
import app.feed.render.ViewId
import app.feed.render.ViewNode
import app.feed.render.ViewState
import app.feed.render.ViewVisibleState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import units.SortOrder

@RunWith(RobolectricTestRunner::class)
class FeedVisibleViewsJobTest {
    /**
     * Records what the jobs pass in; order starts as Descending so that a change to null shows.
     */
    private class Recorder : ItemSorter {
        var order: SortOrder? = SortOrder.Descending
        var items: List<*>? = null
        override fun onItemSelected(item: SortOrder?) { order = item }
        override fun onItemsAdded(items: ArrayList<*>?) {}
        override fun onItemsChanged(items: MutableList<Any?>?) { this.items = items }
    }

    /**
     * Wraps a ViewState whose id is the given string.
     */
    private fun node(id: String) = ViewNode(object : ViewState { override fun viewId() = ViewId(id) })

    /**
     * setContent only composes; idling the main looper for 200 ms lets the first layout finish
     * before the grid state is read.
     */
    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun loadJobReportsViewsOfVisibleRowsNumberedFromOne() {
        // The rows hold two, one, two and two views; visible rows 0 and 1 give a, b and c.
        val rows = arrayListOf(
            FeedRow("r0", listOf(node("a"), node("b")), 0.dp),
            FeedRow("r1", listOf(node("c")), 0.dp),
            FeedRow("r2", listOf(node("d"), node("e")), 0.dp),
            FeedRow("r3", listOf(node("f"), node("g")), 0.dp),
        )
        val state = LazyGridState()
        // Two 100 dp rows fit a 150 dp viewport in part: rows 0 and 1 are visible.
        show {
            LazyVerticalGrid(GridCells.Fixed(1), Modifier.size(100.dp, 150.dp), state) {
                items(rows.size) { Box(Modifier.height(100.dp)) }
            }
        }
        val recorder = Recorder()
        // invokeSuspend(Unit) runs the job body once, directly, against the grid state that was
        // laid out above.
        FeedLoadJob(recorder, state, rows, mutableStateOf(SortOrder.Ascending), null).invokeSuspend(Unit)

        // The sorter is given null as its order, not the Ascending held in the state passed to the
        // job.
        assertEquals(null, recorder.order)
        // Views are numbered consecutively across the visible rows starting at 1: a=1, b=2, c=3.
        assertEquals(
            listOf(ViewVisibleState(1, ViewId("a")), ViewVisibleState(2, ViewId("b")), ViewVisibleState(3, ViewId("c"))),
            recorder.items,
        )
    }

    @Test
    fun refreshJobReportsVisibleItemsByTheirGridIndex() {
        val views = listOf(node("a"), node("b"), node("c"), node("d"), node("e"))
        // A staggered grid with one item per view; the 150 dp viewport shows items 0 and 1.
        val state = LazyStaggeredGridState()
        show {
            LazyVerticalStaggeredGrid(StaggeredGridCells.Fixed(1), Modifier.size(100.dp, 150.dp), state) {
                items(views.size) { Box(Modifier.height(100.dp)) }
            }
        }
        val recorder = Recorder()
        FeedRefreshJob(recorder, state, views, mutableStateOf(SortOrder.Ascending), null).invokeSuspend(Unit)

        // Items keep their 0-based grid index, a=0 and b=1, while views c to e lie below the
        // viewport.
        assertEquals(listOf(ViewVisibleState(0, ViewId("a")), ViewVisibleState(1, ViewId("b"))), recorder.items)
    }
}
