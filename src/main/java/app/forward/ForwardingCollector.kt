package app.forward

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value on to [downstream] unchanged. [kind] names the call site. */
class ForwardingCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
