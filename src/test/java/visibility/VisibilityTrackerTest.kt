/*
 * Checks that a visibility tracker built by VisibilityTrackerFactory prefetches remix feeds once a
 * view is reported shown. prefetchingController is given the list the test reads back. The
 * unconfined dispatcher lets the tracker's work run during setItems and onItemsAdded, before the
 * assertion.
 */
package visibility

import app.artist.ViewIdParser
import app.flow8.prefetchingController
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.feed.render.ViewVisibleState
import app.viewmodel.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.unused

@RunWith(RobolectricTestRunner::class)
class VisibilityTrackerTest {
    private fun item(id: String) = object : ViewState {
        override fun viewId() = ViewId(id)
    }

    @Test
    fun aShownViewAndTheParsableViewsAroundItPrefetchTheirRemixFeeds() {
        // A Job of its own lets the test cancel every coroutine started in this scope at the end.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val prefetched = mutableListOf<String?>()
        val controller = prefetchingController(scope, prefetched)
        val tracker = VisibilityTrackerFactory(unused<StateHolder>(), ViewIdParser(), controller).create("home", scope)

        tracker.setItems(arrayListOf(item("header"), item("b1-wp"), item("b2-wp"), item("b3-wp")))
        // Only b1 is reported visible, at position 0.
        tracker.onItemsAdded(arrayListOf(ViewVisibleState(0, ViewId("b1-wp"))))

        // b1 is shown, b2 and b3 come next ("header" doesn't parse): b1's feed gives b2, b2's
        // gives b1, b3's gives both.
        assertEquals(listOf("b1", "b1", "b2", "b2"), prefetched.sortedBy { it })
        scope.cancel()
    }
}
