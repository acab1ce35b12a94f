package requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * A flow over [source] whose [kind] picks the transform: 8 drops nulls, so a missing cached
 * content adds nothing to the merge; 1 passes each value on once until it changes, as the page
 * URLs of `network.DatabaseSchema` are.
 */
class CollectionsRequest(private val source: Flow<Any?>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            1 -> source.distinctUntilChanged().collect(collector as FlowCollector<Any?>)
            8 -> source.filterNotNull().collect(collector)
            else -> throw IllegalArgumentException("Unknown CollectionsRequest kind: $kind")
        }
    }
}
