/*
 * Gives the transport's channel to a caller-supplied block as a flow, only while the holder's
 * state is set, and then checks that the block ran that flow to completion.
 */
package app.ui5

import app.runtime.TransportHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

internal class ProgressCollector(
    private val holder: ProgressState,
    private val block: suspend (Flow<Any?>) -> Unit,
    private val source: TransportHandler,
) {
    suspend fun collectProgress() {
        if (!holder.state) return
        var collected = false
        val sourceFlow = (source.owner as Channel<Any?>).consumeAsFlow()
        block(sourceFlow.onCompletion { collected = true })
        // collected turns true only once the flow completes, so a block that returns without
        // collecting fails with IllegalStateException.
        check(collected) { "You must collect the progress flow" }
    }
}
