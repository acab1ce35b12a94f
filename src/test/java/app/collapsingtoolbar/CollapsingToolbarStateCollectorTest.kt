/*
 * Checks that the collector publishes a sink on the holder while its callback flow is collected.
 * Events sent into that sink reach the flow, and the sink is cleared once collection ends.
 */
package app.collapsingtoolbar

import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import store.StateHolder

class CollapsingToolbarStateCollectorTest {
    @Test
    fun updatesSentThroughTheHoldersSinkReachTheFlowUntilItCloses() = runBlocking {
        val holder = StateHolder()
        val event = UpdateLastCollapsingToolbarStateEvent(CollapsingToolbarPersistableState(120, -40, "EnterAlways"))
        val received = launch { assertEquals(event, callbackFlow(CollapsingToolbarStateCollector(holder)).first()) }
        // Spins until the collector has registered its sink.
        while (holder.sink == null) yield()

        holder.sink!!.invoke(event)
        received.join()
        assertNull(holder.sink)
    }
}
