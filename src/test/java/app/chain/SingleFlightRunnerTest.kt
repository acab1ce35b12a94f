/*
 * Checks that two runners sharing one slot reference replace each other. Starting the second
 * cancels the first while it is still running, and the slot ends empty.
 */
package app.chain

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SingleFlightRunnerTest {
    @Test
    fun aNewRunCancelsThePreviousOneAndClearsItsSlot() = runBlocking {
        val ref = AtomicReference<FlightSlot?>()
        val started = CompletableDeferred<Unit>()
        // Signals that it holds the slot, then suspends until cancelled.
        val firstRunner = SingleFlightRunner({ "first" }, ref) { started.complete(Unit); awaitCancellation() }
        val secondRunner = SingleFlightRunner({ "second" }, ref) { value -> value }
        val first = async { coroutineScope { firstRunner.run(this) } }
        started.await()
        assertEquals("first", ref.get()?.value)
        val second = async { coroutineScope { secondRunner.run(this) } }
        assertEquals("second", second.await())
        // Lets the cancelled first run finish before its state and the slot are checked.
        yield()
        assertTrue(first.isCancelled)
        assertNull(ref.get())
    }
}
