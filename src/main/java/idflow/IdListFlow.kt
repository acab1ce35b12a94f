package idflow

import app.content.id.Id
import app.transform.FlowTransformCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value of [upstream] on as a list of ids; [kind] picks the source it was made for.
 * Kind 7 (the entitlement provider's stored text, as `app.debug.FlowStarter` does for its kind 7):
 * the text parsed into its remix ids ([FlowTransformCollector] mode 21), an empty list when it does
 * not parse.
 */
class IdListFlow(val upstream: Flow<*>, val kind: Int) : Flow<List<Id>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<Id>>) {
        when (kind) {
            7 -> upstream.collect(FlowTransformCollector(collector as FlowCollector<Any?>, 21))
            else -> throw IllegalArgumentException("IdListFlow kind $kind is not written")
        }
    }
}
