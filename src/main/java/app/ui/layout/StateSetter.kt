package app.ui.layout

import androidx.compose.runtime.MutableState

// A layout callback that keeps what it is handed in the state (kind 5, the one kind the tree names).
class StateSetter(private val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
