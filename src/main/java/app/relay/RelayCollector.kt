package app.relay

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value on to [downstream] as a relay step chosen by [kind]. Kind 25 (SharedFlowCollector's
 * kind 3) passes the value on unchanged.
 */
class RelayCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            25 -> downstream.emit(value)
            else -> throw IllegalArgumentException("RelayCollector kind $kind is not written")
        }
    }
}
