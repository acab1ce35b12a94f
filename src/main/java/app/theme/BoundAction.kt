package app.theme

import kotlinx.coroutines.flow.StateFlow

/**
 * A settings row's action, chosen by kind: kinds 8 and 9 (the settings factory's switch rows) hand
 * the handler the opposite of the flow's current value, as a tap on the row flips the switch. Kind
 * 7, the factory's lazy item over its locale provider, is read by nothing in the tree.
 */
class BoundAction(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            8, 9 -> (second as (Boolean) -> Any?)(!(first as StateFlow<Boolean>).value)
            else -> error("BoundAction kind $kind is not written: nothing in the tree reads it")
        }
    }
}
