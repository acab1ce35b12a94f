package app.flow5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream]'s values as the flow [kind] selects. Kind 21 (the user's state `ServiceDefinition`
 * kind 21 combines with the purchases): each value handed on as it comes.
 */
class UserFlowAdapter(val upstream: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            21 -> upstream.collect { collector.emit(it) }
            else -> throw IllegalArgumentException("UserFlowAdapter kind $kind is not written")
        }
    }
}
