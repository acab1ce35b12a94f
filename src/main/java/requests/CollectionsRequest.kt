package requests

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * A flow over [source] whose [kind] picks the transform: 8 drops nulls, so a missing cached
 * content adds nothing to the merge.
 */
class CollectionsRequest(private val source: Flow<Any?>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (kind) {
            8 -> source.filterNotNull().collect(collector)
            else -> throw IllegalArgumentException("Unknown CollectionsRequest kind: $kind")
        }
    }
}
