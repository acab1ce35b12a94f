package productflow

import app.content.id.Id
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each collection of product content ids of [upstream] on as a list; [kind] picks the
 * product kind it was made for (11: packs, 12: coupons).
 */
class ProductIdFlow(val upstream: Flow<Collection<Id>>, val kind: Int) : Flow<List<Id>> {
    override suspend fun collect(collector: FlowCollector<List<Id>>) {
        upstream.collect { ids -> collector.emit(ids.toList()) }
    }
}
