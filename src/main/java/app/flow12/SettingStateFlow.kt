package app.flow12

import kotlinx.coroutines.flow.StateFlow

/**
 * A setting's value as a state flow that may also be written: assigning [value] replaces it, and
 * collectors see the change.
 */
interface SettingStateFlow : StateFlow<Any?> {
    override var value: Any?
}
