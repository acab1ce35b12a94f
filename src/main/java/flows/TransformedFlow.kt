package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A flow over [source] whose transform [kind] picks: 8 passes each value on once until it
 * changes (a repeated page URL is not fetched again).
 */
class TransformedFlow<T>(private val source: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            8 -> source.distinctUntilChanged().collect(collector)
            else -> throw IllegalArgumentException("Unknown TransformedFlow kind: $kind")
        }
    }
}
