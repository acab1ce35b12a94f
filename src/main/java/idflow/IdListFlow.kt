package idflow

import app.content.id.Id
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each collection of ids of [upstream] on as a list; [kind] picks the source it was made
 * for (7: the entitlement provider's ids).
 */
class IdListFlow(val upstream: Flow<Collection<Id>>, val kind: Int) : Flow<List<Id>> {
    override suspend fun collect(collector: FlowCollector<List<Id>>) {
        upstream.collect { ids -> collector.emit(ids.toList()) }
    }
}
