package app.flow8

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty list to the given collector.
 */
class EmitUnitFlow {
    /**
     * Sends a single empty list, never Unit, despite the class name.
     */
    suspend fun emitTo(block: FlowCollector<Any>) {
        block.emit(emptyList<Any>())
    }
}
