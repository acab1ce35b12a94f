package app.feed.preview

import action.search.loader.EmitAdapter
import app.feed.preview.ItemStateHolder as FeedContentPreviewViewSpecsStateHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PreviewFlowCollector(
    private val holder:  FeedContentPreviewViewSpecsStateHolder
) : suspend (ProducerScope<Any?>) -> Unit {

    /** The compiled suspend-lambda form `ItemStateHolder` calls; the continuation is not kept. */
    constructor(holder: FeedContentPreviewViewSpecsStateHolder, completion: Continuation<*>?) : this(holder)

    // Publishes an adapter for this scope on the holder, then collects the scope into the holder.
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // The adapter is set on the holder before collection starts, so the holder has a state
        // while the scope emits.
        val state=   EmitAdapter(scope, 0)
        holder.currentState=state
        scope.awaitClose { holder.currentState = null }
    }

}
