package app.download2

import app.flow2.KindedFlowCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * The owner's store is read when collect is called, not when this is constructed.
 */
class ContentCollector(
    internal val owner: ContentLoader
) {
    /**
     * Collects the owner's content flow into [collector].
     */
    suspend fun collectContent(collector: FlowCollector<Any?>) {
        // Suspends until the content flow completes or the collector throws.
        owner.store.getContentFlow().collect(KindedFlowCollector(11, collector, owner))
    }
}
