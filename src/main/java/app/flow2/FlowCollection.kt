package app.flow2

import app.profile2.ProfileScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines [flows] into one flow of the state that [kind] builds from their latest values. Kind 17
 * (from `app.profile2.ProfileStateHolder`) is the profile screen state of its five sources, taken
 * in the holder's slot order.
 */
class FlowCollection(private val flows: Array<Flow<*>>, private val kind: Int) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        17 -> combine(flows.toList() as List<Flow<Any?>>) { ProfileScreenState(it[0], it[1], it[2], it[3], it[4]) }
            .collect(collector)
        else -> error("FlowCollection kind $kind is not written: no built caller uses it")
    }
}
