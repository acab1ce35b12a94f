package productflow

import app.content.id.Id
import app.transform.FlowTransformCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each list of remixes of [upstream] on as the ids of its free remixes
 * ([FlowTransformCollector] mode 22); [kind] picks the list it was made for (11: packs, 12: coupons).
 */
class ProductIdFlow(val upstream: Flow<*>, val kind: Int) : Flow<List<Id>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<Id>>) {
        when (kind) {
            11, 12 -> upstream.collect(FlowTransformCollector(collector as FlowCollector<Any?>, 22))
            else -> throw IllegalArgumentException("ProductIdFlow kind $kind is not written")
        }
    }
}
