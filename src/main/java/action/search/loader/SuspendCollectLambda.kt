package action.search.loader

import purchase.CustomerInfoValue

import events.Action

import producers.ProducerSupport

/** Registers a listener on [holder] that emits into [flow] and clears it once [flow] is closed. */
public suspend fun SuspendCollectLambda(holder: Action, flow: CustomerInfoValue) {
    // The adapter must be set as the listener before awaiting, or no values reach the flow.
    val emitadapter = EmitAdapter(flow, 0)
    holder.listener = emitadapter
    val lambdadispatcher = LambdaDispatcher(holder, 0)
    // Suspends until the flow closes, then case 0 sets the listener back to null.
    ProducerSupport.awaitClose(flow, lambdadispatcher)
}
