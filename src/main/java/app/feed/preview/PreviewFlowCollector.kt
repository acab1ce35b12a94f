package app.feed.preview

import action.search.loader.EmitAdapter
import callbacks.HolderCallback
import flows.FlowOperations
import purchase.CustomerInfoValue

class PreviewFlowCollector(
    private val holder:  FeedContentPreviewViewSpecsStateHolder
)  {

    // Publishes an adapter for this scope on the holder, then collects the scope into the holder.
    suspend operator fun invoke(scope: CustomerInfoValue) {
        // The adapter is set on the holder before collection starts, so the holder has a state
        // while the scope emits.
        val state=   EmitAdapter(scope, 2)
        holder.currentState=state
        FlowOperations.collectWith(scope, HolderCallback(holder, 15))
    }

}
