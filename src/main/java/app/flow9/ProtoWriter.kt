package app.flow9

import kotlinx.coroutines.flow.FlowCollector

/** Collector that writes each value it is handed on to [downstream] (`EmitContinuationO` is its resume frame). */
class ProtoWriter(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
