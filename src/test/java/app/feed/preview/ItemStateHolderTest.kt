/*
 * ItemStateHolder hands out snapshots that carry the last scroll state and a sink for updating it.
 * Events sent to the sink are processed in the holder's scope, and a later snapshot reports the
 * stored state. Once that scope is cancelled, snapshots no longer offer a sink.
 */
package app.feed.preview

import app.feed.FeedScrollState
import app.feed.UpdateLastScrollStateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ItemStateHolderTest {

    @Test
    fun scrollStateSentThroughTheSinkIsKeptUntilTheScopeEnds() = runTest {
        // The scope shares the test's scheduler, so advanceUntilIdle also drains work launched
        // through the holder.
        val scope = CoroutineScope(UnconfinedTestDispatcher(testScheduler))
        val holder = ItemStateHolder(scope)

        val initial = holder.snapshot()
        assertNull(initial.lastScrollState)
        // The sink is non-null only while the scope is active. The event stores FeedScrollState(4,
        // 10).
        initial.lastScrollStateUpdateSink!!.invoke(UpdateLastScrollStateEvent(FeedScrollState(4, 10)))
        advanceUntilIdle()
        assertEquals(FeedScrollState(4, 10), holder.snapshot().lastScrollState)

        // After the cancel is processed, the holder drops the sink. The scroll state itself is not
        // asserted here.
        scope.cancel()
        advanceUntilIdle()
        assertNull(holder.snapshot().lastScrollStateUpdateSink)
    }
}
