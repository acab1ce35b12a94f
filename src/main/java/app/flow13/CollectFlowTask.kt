package app.flow13

import app.artwork.StateCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// Collects the state's events; the flow never completes.
suspend fun collectFlowTask(owner: SyncOwner) {
    run {
        val state = owner.getState()
        // Suspends for as long as the events flow keeps emitting, so the caller's coroutine stays
        // busy until cancelled.
        state.events.collect(StateCollector(owner, 2))
    }
}

/** The launch block SyncOwner starts on its dispatcher: [collectFlowTask] for [owner]. */
class CollectFlowTask(
    private val owner: SyncOwner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { collectFlowTask(owner) }.startCoroutineUninterceptedOrReturn(continuation)
}
