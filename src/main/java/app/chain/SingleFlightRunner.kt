/*
 * Runs body so that a newer call on the same shared reference cancels the older call's job and
 * waits for it to finish before its own body starts.
 */
package app.chain

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

class SingleFlightRunner(
    private val block: (CoroutineScope) -> Any?,
    private val ref: AtomicReference<FlightSlot?>,
    private val body: suspend (Any?) -> Any?
) {
    suspend fun run(scope: CoroutineScope): Any? {
        val slot = FlightSlot(scope.coroutineContext.job, block(scope))
        val prev = ref.getAndSet(slot)
        prev?.job?.cancelAndJoin()

        try {
            return body(slot.value)
        } finally {
            // Clears the reference only if it still holds this slot, so a newer run that already
            // replaced it is left in place.
            ref.compareAndSet(slot, null)
        }
    }
}
