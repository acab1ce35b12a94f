package action.search.loader

import kotlinx.coroutines.channels.ProducerScope

import events.Action

import kotlinx.coroutines.channels.awaitClose

/** Registers a listener on [holder] that emits into [flow] and clears it once [flow] is closed. */
public suspend fun SuspendCollectLambda(holder: Action, flow: ProducerScope<Any?>) {
    // The adapter must be set as the listener before awaiting, or no values reach the flow.
    val emitadapter = EmitAdapter(flow, 0)
    holder.listener = emitadapter
    val lambdadispatcher = LambdaDispatcher(holder, 0)
    // Suspends until the flow closes, then case 0 sets the listener back to null.
    flow.awaitClose(lambdadispatcher::invoke)
}
