package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * A combine over a fixed array of flows, its step chosen by [kind]. Kind 24 is
 * `app.screen.StateBinder`'s ready gate over `ArtistRepository.artistState` and `combinedState`:
 * true once every source holds a value (none is null), false before.
 */
class KindFlow(val flows: Array<Flow<*>>, val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            24 -> combine(*flows) { values -> values.all { it != null } }.collect(collector)
            else -> error("KindFlow kind $kind is not written: no caller in the tree uses it")
        }
    }
}
