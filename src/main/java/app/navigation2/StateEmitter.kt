/*
 * Pushes a given flow value into the navigation source's state flow and suspends while that emit
 * runs.
 */
package app.navigation2

import app.flow6.FlowValue
import java.util.Objects

class StateEmitter(
    private val wrapper: NavSource,
    private val state: FlowValue,
) {
    suspend fun emit() {
        Objects.toString(state)
        wrapper.holder.stateFlow.emit(state)
    }
}
