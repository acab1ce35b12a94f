package stateflows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source]'s values that pass the filter of [kind]. Kinds 19 (the user state) and 20 (the app
 * state) pass a value once it is known, that is not null.
 */
class StateFilterFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            val passes = when (kind) {
                19, 20 -> value != null
                else -> throw IllegalArgumentException("StateFilterFlow kind $kind is not written")
            }
            if (passes) collector.emit(value)
        }
    }
}
