package app.flow9

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** Collector that keeps each value it is handed as the current value of [state] (`EmitStateContinuation` is its resume frame). */
class StateCollector(val state: MutableStateFlow<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
