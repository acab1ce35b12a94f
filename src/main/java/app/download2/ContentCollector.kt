package app.download2

import app.remotecontent.ContentLoaded
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The owner's store is read when collect is called, not when this is constructed.
 */
class ContentCollector(
    internal val owner: NotificationChannels, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Collects the owner's content flow into [collector].
     */
    suspend fun collectContent(collector: FlowCollector<Any?>) {
        // Suspends until the content flow completes or the collector throws.
        owner.store.asFlow().collect { value ->
            // KindedFlowCollector kind 11 (R8-merged, out) in place: a loaded media map is kept as
            // the owner's cache before each outcome is passed on.
            if (value is ContentLoaded) owner.cache = value.content
            collector.emit(value)
        }
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = collectContent(collector)
}
