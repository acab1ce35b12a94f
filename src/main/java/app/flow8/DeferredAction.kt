package app.flow8

import app.navigation.ConfigUpdate
import app.screen.StateBinder

/**
 * An action a screen holds until it may run; [kind] selects whose. Kind 7 is
 * [StateBinder]'s pending navigation (set from the deep-link collector, `app.artwork.StateCollector`
 * kind 3): run once the binder's gate opens, it clears the binder's pending slot and navigates its
 * presenter to the update.
 */
class DeferredAction(private val kind: Int, private val owner: Any?, private val argument: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            7 -> {
                val binder = owner as StateBinder
                binder.label.value = null
                binder.messages.navigate(argument as ConfigUpdate)
            }
            else -> throw IllegalArgumentException("Unknown DeferredAction kind: $kind")
        }
    }
}
