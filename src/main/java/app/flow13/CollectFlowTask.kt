package app.flow13

import app.artwork.StateCollector

// Collects the state's events; the flow never completes.
suspend fun collectFlowTask(owner: SyncOwner) {
    run {
        val state = owner.getState()
        // Suspends for as long as the events flow keeps emitting, so the caller's coroutine stays
        // busy until cancelled.
        state.events.collect(StateCollector(owner, 2))
    }
}
